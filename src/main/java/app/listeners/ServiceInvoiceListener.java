/*
 * Forwards invoice card actions on ShowServiceInvoiceActivity to the activity. Editing downloads
 * the invoice with no checkout result, and a checkout result goes to the same download call.
 * Removal reloads the invoice by its id, cancelling hides the loading view and an updated invoice
 * is bound again. Submitting first shows a confirmation dialog whose confirm is handled by
 * ServiceInvoiceConfirmListener.
 */
package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.ShowServiceInvoiceActivity;
import com.gartetia.android.model.Invoice;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.dto.CheckoutResult;
import app.launch.InvoiceCardHolder;
import app.launch.UiUtils;

public final class ServiceInvoiceListener implements InvoiceCardHolder.InvoiceActionListener {

    public final ShowServiceInvoiceActivity activity;

    public ServiceInvoiceListener(ShowServiceInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEditInvoice() {
        activity.downloadInvoice(null);
    }

    @Override
    public final void onInvoiceResult(CheckoutResult checkoutResult) {
        activity.downloadInvoice(checkoutResult);
    }

    @Override
    public final void onRemoved() {
        activity.loadInvoice(activity.getInvoiceId());
    }

    @Override
    public final void onCancelled() {
        activity.hideLoading();
    }

    @Override
    public final void onInvoiceUpdated(Invoice invoice) {
        activity.bindInvoice(invoice);
    }

    @Override
    public final void onSubmit() {
        // Uses the edit icon, the confirm description and the confirm and cancel labels; the
        // trailing null and true match the reject dialog in EditInvoiceCallback2.
        DialogModel config = new DialogModel(
                R.drawable.ic_edit_dialog,
                UiUtils.getString(R.string.confirmInvoiceDialogDesc),
                UiUtils.getString(R.string.invoiceConfirmation),
                UiUtils.getString(R.string.cancelTitle),
                null,
                true);

        ConfirmationDialog confirmDialog = new ConfirmationDialog(
                activity.activity,
                config,
                new ServiceInvoiceConfirmListener(activity)
        );
        confirmDialog.show();
    }

}
