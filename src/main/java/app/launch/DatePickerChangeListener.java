/*
 * Writes a picked Persian date into a text view as year/month/day, copies it into a
 * DatePickerHelper and then notifies the helper's listener.
 */
package app.launch;

import android.widget.TextView;

public final class DatePickerChangeListener implements ir.hamsaa.persiandatepicker.Listener {
    public final DatePickerHelper helper;
    public final boolean useTextFormat;
    public final TextView targetView;

    public DatePickerChangeListener(DatePickerHelper helper, TextView view) {
        this.helper = helper;
        this.useTextFormat = false;
        this.targetView = view;
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onDateSelected(ir.hamsaa.persiandatepicker.util.PersianCalendar date) {
        DatePickerHelper h = helper;
        if (useTextFormat) {
            // The month is shown 1-based; for example, month index 0 is shown as 1.
            targetView.setText(date.getPersianYear() + "/" + ir.hamsaa.persiandatepicker.util.PersianCalendarConstants.persianMonthNames[date.getPersianMonth()] + "/" + date.getPersianDay());
        } else {
            targetView.setText(date.getPersianYear() + "/" + (date.getPersianMonth() + 1) + "/" + date.getPersianDay());
        }
        h.year = date.getPersianDay();
        h.month = date.getPersianMonth() + 1;
        h.day = date.getPersianYear();
        // setTimeMillis recomputes year, month and day from these millis, so the three values
        // written just before are replaced.
        h.setTimeMillis(date.getTimeInMillis());
        DatePickerHelper.OnDateChangedListener listener = h.dateChangedListener;
        if (listener != null) {
            // The listener receives the padded day, the padded 1-based month and the raw year, in
            // that order.
            listener.onDateChanged(UiUtils.padNumber(date.getPersianDay()), UiUtils.padNumber(date.getPersianMonth() + 1), date.getPersianYear());
        }
    }
}
