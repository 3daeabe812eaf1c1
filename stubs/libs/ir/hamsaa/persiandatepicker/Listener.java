package ir.hamsaa.persiandatepicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/**
 * Stand-in for the Persian date picker library's listener (no registry serves the library).
 */
public interface Listener {
    void onDismissed();

    void onDateSelected(PersianCalendar persianCalendar);
}
