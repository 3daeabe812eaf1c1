package app.launch;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;

import ir.hamsaa.persiandatepicker.h_2;

/**
 * Keeps a chosen date as year, month and day plus a timestamp; a timeMillis of 0 means no date has
 * been set yet.
 */
public final class DatePickerHelper {

    public final Activity activity;
    public OnDateChangedListener dateChangedListener;
    public long timeMillis;

    public int year;
    public int month;
    public int day;

    public DatePickerHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Joins the parts with slashes in year/month/day order, each passed through
     * AppUtils.padNumber.
     */
    public static String formatDate(int year, int month, int day) {
        return AppUtils.padNumber(year) +
                "/" +
                AppUtils.padNumber(month) +
                "/" +
                AppUtils.padNumber(day);
    }

    /**
     * Uses dashes in day-month-year order without padding, e.g. day 5, month 3, year 9 gives
     * "5-3-9".
     */
    public final String getDateString() {
        return day + "-" + month + "-" + year;
    }

    public final h_2 createPicker() {

        h_2 picker = new h_2(activity);

        picker.b = activity.getString(R.string.applyTitle);
        picker.c = activity.getString(R.string.cancelTitle);
        picker.j = activity.getString(R.string.todayTitle);

        picker.k = true;
        picker.h = 1395;
        picker.e = 1409;

        picker.l = activity.getResources().getColor(R.color.colorAccent);
        picker.q = activity.getResources().getColor(R.color.colorAccent);
        picker.t = activity.getResources().getColor(R.color.colorGray8);
        picker.p = activity.getResources().getColor(R.color.colorGray8);

        picker.v = true;

        // With timeMillis still 0, the picker opens at the current time.
        Long initTime = getTimeMillisOrNow();
        picker.i.a = new y7.a_2(initTime);

        picker.u = 1;
        picker.r = true;

        return picker;
    }

    public interface OnDateChangedListener {
        void onDateChanged(String persianYear, String persianMonth, int persianDay);
    }

    /**
     * Zero is the unset marker, so a real timestamp of exactly 0 also falls back to now.
     */
    public final long getTimeMillisOrNow() {
        return timeMillis == 0 ? System.currentTimeMillis() : timeMillis;
    }

    public final String getCurrentDateText() {
        z7.a_2 cd = new z7.a_2();
        // Stores the current time as the chosen date before building the text.
        setTimeMillis(cd.getTimeInMillis());
        AppUtils.padNumber(cd.b);
        AppUtils.padNumber(cd.d);
        // The month is cd.c + 1, so a cd.c of 0 prints as month 1.
        return formatDate(cd.b,
                cd.c + 1,
                cd.d);
    }

    /**
     * Stores the date's timestamp first, then shows either the z7.b_2.a entry at index date.c or
     * date.c + 1; date.c must be a valid index into that array.
     */
    public final void updateDateView(TextView dateView, z7.a_2 date, boolean isMonthTitled) {
        setTimeMillis(date.getTimeInMillis());
        if (isMonthTitled) {
            dateView.setText(z7.b_2.a[date.c]);
        } else {
            dateView.setText((date.c + 1) + "");
        }
    }

    public final void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;

        // Passing 0 clears the stored timestamp but still fills year, month and day from the
        // current time.
        z7.a_2 date = new TimeFormatCalendar(getTimeMillisOrNow());

        year = date.d;
        month = date.c + 1;
        day = date.b;
    }

    public final void showPicker(final TextView dayView,
                                 final TextView monthView,
                                 final TextView yearView,
                                 final boolean isPersianMonth) {

        h_2 picker = createPicker();

        ir.hamsaa.persiandatepicker.a_2 callback = new ir.hamsaa.persiandatepicker.a_2() {
            @Override
            public void a() {
            }

            @Override
            public void b(z7.a_2 date) {
                dayView.setText(date.d + "");
                yearView.setText(date.b + "");
                setTimeMillis(date.getTimeInMillis());

                updateDateView(monthView, date, isPersianMonth);

                // year, month and day are assigned again from date after setTimeMillis, so the
                // listener gets these values.
                setTimeMillis(date.getTimeInMillis());
                year = date.d;
                month = date.c + 1;
                day = date.b;

                // The listener is optional; without one the selection is only stored.
                if (dateChangedListener != null) {
                    dateChangedListener.onDateChanged(
                            AppUtils.padNumber(year),
                            AppUtils.padNumber(date.c + 1),
                            date.b);
                }
            }
        };

        picker.d = callback;
        picker.a();
    }

}
