package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.ShowServiceInvoiceActivity;
import com.gartetia.android.model.Invoice;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import app.dto.CheckoutResult;
import app.launch.ServiceInvoiceDialog;
import app.launch.UiUtils;

public final class ServiceInvoiceListener implements ServiceInvoiceDialog.Listener {

    public final ShowServiceInvoiceActivity activity;

    public ServiceInvoiceListener(ShowServiceInvoiceActivity activity) {
        this.activity = activity;
    }

    /**
     * A missing result is passed on as null, so showResult must accept null.
     */
    @Override
    public final void onNoResult() {
        activity.showResult(null);
    }

    @Override
    public final void onResult(CheckoutResult checkoutResult) {
        activity.showResult(checkoutResult);
    }

    /**
     * Reload fetches the invoice again using the screen's current id.
     */
    @Override
    public final void onReload() {
        activity.loadInvoice(activity.getInvoiceId());
    }

    @Override
    public final void onRetry() {
        // Retry only hides the loading state and does not fetch again.
        activity.hideLoading();
    }

    @Override
    public final void onInvoiceReceived(Invoice invoice) {
        activity.showServiceInvoice(invoice);
    }

    @Override
    public final void onConfirmClicked() {
        // The confirmation itself runs in ServiceInvoiceConfirmListener after the user accepts
        // this dialog.
        DialogModel config = new DialogModel(
                R.drawable.ic_edit_dialog,
                UiUtils.getString(R.string.confirmInvoiceDialogDesc),
                UiUtils.getString(R.string.invoiceConfirmation),
                UiUtils.getString(R.string.cancelTitle),
                null,
                true);

        ConfirmationDialog confirmDialog = new ConfirmationDialog(
                activity.dialogContext,
                config,
                new ServiceInvoiceConfirmListener(activity)
        );
        confirmDialog.show();
    }

}
