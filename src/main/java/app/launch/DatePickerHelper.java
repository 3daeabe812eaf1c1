/*
 * Holds one selected Persian date for a screen, both as epoch millis and as year, month and day
 * fields, and builds a themed PersianDatePickerDialog around it. setTimeMillis keeps the two forms
 * in step: it stores the millis and recomputes the fields through TimeFormatCalendar, using the
 * current time when the millis are 0. createPicker opens on the stored time. showPicker fills
 * three text views from the pick, updates this state and then tells dateChangedListener.
 */
package app.launch;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;

public final class DatePickerHelper {

    public final Activity activity;
    /**
     * This listener is optional; the callers shown here check it for null before notifying.
     */
    public OnDateChangedListener dateChangedListener;
    /**
     * A value of 0 means no date is set, and getTimeMillisOrNow then substitutes the current time.
     */
    public long timeMillis;

    /**
     * These fields are derived by setTimeMillis. The month is kept 1-based; for example, Persian
     * month index 4 is stored as 5.
     */
    public int year;
    public int month;
    public int day;

    public DatePickerHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Each part is padded with UiUtils.padNumber and joined with slashes in year/month/day order.
     */
    public static String formatDate(int year, int month, int day) {
        return UiUtils.padNumber(year) +
                "/" +
                UiUtils.padNumber(month) +
                "/" +
                UiUtils.padNumber(day);
    }

    /**
     * Uses dashes in year-month-day order without padding, e.g. year 9, month 3, day 5 gives
     * "9-3-5".
     */
    public final String getDateString() {
        return year + "-" + month + "-" + day;
    }

    public final PersianDatePickerDialog createPicker() {

        PersianDatePickerDialog picker = new PersianDatePickerDialog(activity);

        picker.setPositiveButtonString(activity.getString(R.string.applyTitle));
        picker.setNegativeButton(activity.getString(R.string.cancelTitle));
        picker.setTodayButton(activity.getString(R.string.todayTitle));

        picker.setTodayButtonVisible(true);
        // The picker offers only Persian years 1395 through 1409.
        picker.setMinYear(1395);
        picker.setMaxYear(1409);

        picker.setActionTextColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setTitleColor(activity.getResources().getColor(R.color.colorAccent));
        picker.setPickerTextColor(activity.getResources().getColor(R.color.colorGray8));
        picker.setLineColor(activity.getResources().getColor(R.color.colorGray8));

        picker.setCancelable(true);

        // The picker opens on the stored date, or on the current time when none has been set.
        Long initTime = getTimeMillisOrNow();
        picker.setInitDate(new ir.hamsaa.persiandatepicker.util.PersianCalendar(initTime));

        picker.setTitleType(1);
        picker.setShowInBottomSheet(true);

        return picker;
    }

    public interface OnDateChangedListener {
        void onDateChanged(String persianYear, String persianMonth, int persianDay);
    }

    public final long getTimeMillisOrNow() {
        return timeMillis == 0 ? System.currentTimeMillis() : timeMillis;
    }

    /**
     * As a side effect this moves the helper to the current moment, then returns that moment
     * formatted. For example, Persian year 1402, month index 4 and day 7 give formatDate(1402, 5,
     * 7).
     */
    public final String getCurrentDateText() {
        ir.hamsaa.persiandatepicker.util.PersianCalendar cd = new ir.hamsaa.persiandatepicker.util.PersianCalendar();
        setTimeMillis(cd.getTimeInMillis());
        UiUtils.padNumber(cd.getPersianYear());
        UiUtils.padNumber(cd.getPersianDay());
        return formatDate(cd.getPersianYear(),
                cd.getPersianMonth() + 1,
                cd.getPersianDay());
    }

    /**
     * Stores the date's millis, then shows either the month's name from persianMonthNames or the
     * 1-based month number.
     */
    public final void updateDateView(TextView dateView, ir.hamsaa.persiandatepicker.util.PersianCalendar date, boolean isMonthTitled) {
        setTimeMillis(date.getTimeInMillis());
        if (isMonthTitled) {
            dateView.setText(ir.hamsaa.persiandatepicker.util.PersianCalendarConstants.persianMonthNames[date.getPersianMonth()]);
        } else {
            dateView.setText((date.getPersianMonth() + 1) + "");
        }
    }

    public final void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;

        // A 0 argument leaves timeMillis at 0, yet the fields then reflect the current time.
        ir.hamsaa.persiandatepicker.util.PersianCalendar date = new TimeFormatCalendar(getTimeMillisOrNow());

        year = date.getPersianYear();
        month = date.getPersianMonth() + 1;
        day = date.getPersianDay();
    }

    public final void showPicker(final TextView dayView,
                                 final TextView monthView,
                                 final TextView yearView,
                                 final boolean isPersianMonth) {

        PersianDatePickerDialog picker = createPicker();

        ir.hamsaa.persiandatepicker.Listener callback = new ir.hamsaa.persiandatepicker.Listener() {
            @Override
            public void onDismissed() {
            }

            @Override
            public void onDateSelected(ir.hamsaa.persiandatepicker.util.PersianCalendar date) {
                dayView.setText(date.getPersianDay() + "");
                yearView.setText(date.getPersianYear() + "");
                setTimeMillis(date.getTimeInMillis());

                // updateDateView also calls setTimeMillis with the same millis before writing the
                // month view.
                updateDateView(monthView, date, isPersianMonth);

                setTimeMillis(date.getTimeInMillis());
                // These values match what setTimeMillis just derived from the same millis.
                year = date.getPersianYear();
                month = date.getPersianMonth() + 1;
                day = date.getPersianDay();

                // The listener receives the padded day, the padded 1-based month and the raw year,
                // in that order.
                if (dateChangedListener != null) {
                    dateChangedListener.onDateChanged(
                            UiUtils.padNumber(day),
                            UiUtils.padNumber(date.getPersianMonth() + 1),
                            date.getPersianYear());
                }
            }
        };

        picker.setListener(callback);
        picker.show();
    }

}
