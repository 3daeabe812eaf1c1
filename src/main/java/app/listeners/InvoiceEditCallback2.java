package app.listeners;

import com.gartetia.android.activities.BaseEditInvoiceActivity;

import app.launch.DatePickerHelper;

/**
 * Issuance date picked on the edit-invoice screen: it becomes the date the invoice is sent with.
 */
public final class InvoiceEditCallback2 implements DatePickerHelper.OnDateChangedListener {

    public final BaseEditInvoiceActivity activity;

    public InvoiceEditCallback2(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateChanged(String year, String month, int day) {
        // Same order as the invoice list's date filter: the helper hands the parts so that this
        // gives year/month/day.
        activity.dateString = day + "/" + month + "/" + year;
    }
}
