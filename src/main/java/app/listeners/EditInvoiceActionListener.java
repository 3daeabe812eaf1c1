/*
 * Confirm-dialog listener for the reject dialog opened by EditInvoiceCallback2. Confirming expires
 * the current invoice on the server, shows the loading view and passes the reply to
 * EditInvoiceCallback.
 */
package app.listeners;

import com.gartetia.android.activities.BaseEditInvoiceActivity;

import app.launch.UiUtils;
import app.network.ApiFactory;

public final class EditInvoiceActionListener implements UiUtils.ConfirmDialogListener {

    public final BaseEditInvoiceActivity activity;

    public EditInvoiceActionListener(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // With an invoice id of 0, nothing is sent and no loading is shown.
        if (activity.getInvoiceId() != 0) {
            int invoiceId = activity.getInvoiceId();
            UiUtils.setLoading(activity.getRootView(), true);
            UiUtils.request(activity.activityRef, new EditInvoiceCallback(activity),
                    ApiFactory.getApi().expireInvoice(invoiceId), false);
        }
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onCancel() {
    }

}
