package app.listeners;

import android.view.View;

import com.gartetia.android.activities.BaseAddInvoiceActivity;
import app.launch.DateHelper;
import app.launch.DateConfig;
import app.launch.DatePickerDialog;
import app.calendar.CalendarDate;

public final class InvoiceSelectionCallback implements DatePickerDialog.Listener {
    public final BaseAddInvoiceActivity activity;

    public InvoiceSelectionCallback(BaseAddInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInvoiceSelected(String year, String month, int day) {
        BaseAddInvoiceActivity activity = this.activity;
        View todayLabel = activity.todayLabel;
        DatePickerDialog datePicker = activity.datePicker;
        // Compared with the picker's selected fields, not with the year, month and day passed in.
        CalendarDate today = new CalendarDate();
        // CalendarDate months are zero-based
        boolean isToday = today.year == datePicker.selectedYear
                && today.month + 1 == datePicker.selectedMonth
                && today.day == datePicker.selectedDay;
        // INVISIBLE keeps the label's space in the layout, so nearby views do not shift when the
        // date changes.
        if (isToday) {
            todayLabel.setVisibility(View.VISIBLE);
        } else {
            todayLabel.setVisibility(View.INVISIBLE);
        }
        // The date is stored as day, then month, then year. For example, 7, "2", "10" gives
        // "7/2/10".
        activity.dateText = day + "/" + month + "/" + year;
        DateHelper helper = activity.dateHelper;
        long timestamp = activity.datePicker.getTimestamp();
        DateConfig config = activity.dateHelper.config;
        // Reloads for the picked timestamp while keeping the current filter, category, sort and
        // search.
        helper.updateDate(timestamp, false, config.filter, config.category, config.sort, config.search);
    }
}
