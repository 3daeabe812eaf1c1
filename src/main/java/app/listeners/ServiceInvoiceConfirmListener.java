package app.listeners;

import com.gartetia.android.activities.ShowServiceInvoiceActivity;

import app.dialog.ConfirmationDialog;

/**
 * Confirm dialog of a service invoice: the confirm button (the dialog's action button) accepts the
 * invoice; cancel and dismiss do nothing.
 */
public final class ServiceInvoiceConfirmListener implements ConfirmationDialog.Listener {

    public final ShowServiceInvoiceActivity activity;

    public ServiceInvoiceConfirmListener(ShowServiceInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClicked() {
    }

    @Override
    public void onNegativeClicked() {
        activity.invoiceHelper.acceptInvoice2(activity.getInvoiceId());
    }

    @Override
    public void onDismissed() {
    }
}
