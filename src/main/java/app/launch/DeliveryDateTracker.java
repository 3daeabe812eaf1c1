/*
 * Keeps a list of AccountingTimePeriod entries and, when one is applied, turns its day count into
 * a start date that many days before today in the Persian calendar. applyEntry stores that date as
 * formatted text, along with the time text from secondaryConverter and the period id, and sets
 * dateConverter to the same instant. Both converters must be set before applyEntry is called.
 */
package app.launch;

import androidx.fragment.app.FragmentActivity;


import com.gartetia.android.model.AccountingTimePeriod;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class DeliveryDateTracker {

    public final FragmentActivity activity;
    public final DeliveryEntryListener listener;
    public final ArrayList entries = new ArrayList<>();
    public String dayLabel;
    public DatePickerHelper secondaryConverter;
    public interface DeliveryEntryListener {
    }
    public DatePickerHelper dateConverter;
    public String deliveryDate;
    public int dayCount;
    public String deliveryTime;
    public int entryType;
    public String timeLabel;

    public DeliveryDateTracker(FragmentActivity activity, DeliveryEntryListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Returns the first entry whose id is 7, or null when there is none; every entry must be an
     * AccountingTimePeriod or the cast throws.
     */
    public static AccountingTimePeriod findDefaultEntry(DeliveryDateTracker tracker) {
        for (Object entry : tracker.entries) {
            AccountingTimePeriod period = (AccountingTimePeriod) entry;
            if (period.getId() == 7) {
                return period;
            }
        }
        return null;
    }

    public final void applyEntry(AccountingTimePeriod period) {
        if (period == null) {
            return;
        }
        // A null period or id 7 returns early and leaves the previous date, time and type
        // untouched.
        if (period.getId() == 7) {
            return;
        }
        dayCount = period.getDays();
        String timeValue = secondaryConverter.getCurrentDateText();
        int currentDayCount = dayCount;
        DatePickerHelper converter = this.dateConverter;

        // start of the period: the given number of days before today
        Calendar cal = Calendar.getInstance();
        // Field 6 is Calendar.DAY_OF_YEAR, and add carries into the year: 30 days back from 10
        // January gives 11 December of the previous year.
        cal.add(6, -currentDayCount);
        Date date = cal.getTime();
        ir.hamsaa.persiandatepicker.util.PersianCalendar calendarDate = new ir.hamsaa.persiandatepicker.util.PersianCalendar(date.getTime());
        converter.setTimeMillis(calendarDate.getTimeInMillis());
        converter.setTimeMillis(calendarDate.getTimeInMillis());
        deliveryDate = DatePickerHelper.formatDate(calendarDate.getPersianYear(), calendarDate.getPersianMonth() + 1, calendarDate.getPersianDay());
        deliveryTime = timeValue;
        entryType = period.getId();
    }
}
