/*
 * Updates the add-invoice screen when its date picker changes. The today label is shown when the
 * helper's selected date equals the current date and is hidden otherwise.
 */
package app.listeners;

import android.view.View;

import com.gartetia.android.activities.BaseAddInvoiceActivity;
import app.launch.DatePickerHelper;
import app.calendar.CalendarDate;

public final class InvoiceSelectionCallback implements DatePickerHelper.OnDateChangedListener {
    public final BaseAddInvoiceActivity activity;

    public InvoiceSelectionCallback(BaseAddInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateChanged(String year, String month, int day) {
        BaseAddInvoiceActivity activity = this.activity;
        View todayLabel = activity.todayView;
        DatePickerHelper datePicker = activity.dateHelper;
        // The comparison uses the helper's year, month and day fields, not the callback arguments.
        // For example, a helper month of 3 matches a CalendarDate month of 2.
        CalendarDate today = new CalendarDate();
        // CalendarDate months are zero-based
        boolean isToday = today.year == datePicker.year
                && today.month + 1 == datePicker.month
                && today.day == datePicker.day;
        if (isToday) {
            todayLabel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the label's space in the layout, so the views around
            // it do not move.
            todayLabel.setVisibility(View.INVISIBLE);
        }
        // The picked date stays in the helper's year, month and day, which the continue button
        // sends.
        DatePickerHelper helper = activity.dateHelper;
        long timestamp = activity.dateHelper.getTimeMillisOrNow();
        helper.setTimeMillis(timestamp);
    }
}
