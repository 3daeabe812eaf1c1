/*
 * Adds zero-padded hour and minute text to app.calendar.CalendarDate, built from the given millis.
 */
package app.launch;

import java.util.Calendar;

public final class TimeFormatCalendar extends app.calendar.CalendarDate {

    public TimeFormatCalendar(long time) {
        super(time);
    }

    public final String getHourText() {
        int hour = get(Calendar.HOUR_OF_DAY);
        // Single digits are zero-padded; for example, hour 7 gives "07" and hour 14 gives "14".
        // HOUR_OF_DAY ranges from 0 to 23.
        return hour < 10 ? "0" + hour : String.valueOf(hour);
    }

    public final String getMinuteText() {
        int minute = get(Calendar.MINUTE);
        return minute < 10 ? "0" + minute : String.valueOf(minute);
    }

}
