package app.calendar;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/**
 * A moment with its Persian (Solar Hijri) year, 0-based month and day as fields; now when no
 * time is given.
 */
public class CalendarDate extends PersianCalendar {

    public final int year;
    public final int month;
    public final int day;

    public CalendarDate() {
        this(System.currentTimeMillis());
    }

    public CalendarDate(long millis) {
        super(millis);
        year = getPersianYear();
        month = getPersianMonth();
        day = getPersianDay();
    }
}
