package ir.hamsaa.persiandatepicker.util;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.GregorianCalendar;

/**
 * Stand-in for the Persian date picker library's calendar (no registry serves the library): a
 * Gregorian calendar that also knows its Solar Hijri (Persian) year, month (0-based) and day. The
 * date arithmetic is handed to ICU's Persian calendar, which Android ships.
 */
public class PersianCalendar extends GregorianCalendar {
    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");
    private int persianYear;
    private int persianMonth;
    private int persianDay;

    public PersianCalendar() {
        this(System.currentTimeMillis());
    }

    public PersianCalendar(long millis) {
        setTimeInMillis(millis);
    }

    /** The moment at the start of the given Persian day (month 0-based), in the default zone. */
    public static PersianCalendar of(int persianYear, int persianMonth, int persianDay) {
        Calendar persian = Calendar.getInstance(PERSIAN);
        persian.clear();
        persian.set(persianYear, persianMonth, persianDay);
        return new PersianCalendar(persian.getTimeInMillis());
    }

    /** Days in the given Persian month (0-based): 31, 30, or 29/30 for the last one. */
    public static int daysInMonth(int persianYear, int persianMonth) {
        Calendar persian = Calendar.getInstance(PERSIAN);
        persian.clear();
        persian.set(persianYear, persianMonth, 1);
        return persian.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void computeFields() {
        super.computeFields();
        Calendar persian = Calendar.getInstance(PERSIAN);
        persian.setTimeZone(android.icu.util.TimeZone.getTimeZone(getTimeZone().getID()));
        persian.setTimeInMillis(getTimeInMillis());
        persianYear = persian.get(Calendar.YEAR);
        persianMonth = persian.get(Calendar.MONTH);
        persianDay = persian.get(Calendar.DAY_OF_MONTH);
    }

    public int getPersianYear() {
        complete();
        return persianYear;
    }

    public int getPersianMonth() {
        complete();
        return persianMonth;
    }

    public int getPersianDay() {
        complete();
        return persianDay;
    }
}
