package ir.hamsaa.persiandatepicker.util;

import android.icu.text.DateFormatSymbols;
import android.icu.util.Calendar;
import android.icu.util.ULocale;

/**
 * Stand-in for the Persian date picker library's constants (no registry serves the library): the
 * Persian month names, indexed by the 0-based month, as ICU names them.
 */
public final class PersianCalendarConstants {
    public static final String[] persianMonthNames = new DateFormatSymbols(
            Calendar.getInstance(new ULocale("fa_IR@calendar=persian")), new ULocale("fa_IR")).getMonths();

    private PersianCalendarConstants() {
    }
}
