/*
 * Passes invoice-helper events on to ShowStuffInvoiceActivity. Purchase and revert requests go to
 * the activity's purchase methods, a processing request opens a confirmation dialog, and
 * successful results are shown on the activity.
 */
package app.listeners;

import com.gartetia.android.activities.ShowStuffInvoiceActivity;
import app.dto.CheckoutResult;
import com.gartetia.android.app.launch.InvoiceHelper;
import com.gartetia.android.model.Invoice;
import ui.dialog.InvoiceConfirmationDialog;

public final class ShowStuffInvoiceCallback2 implements InvoiceHelper.Callback {

    private final ShowStuffInvoiceActivity activity;

    public ShowStuffInvoiceCallback2(ShowStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestPurchase() {
        activity.startPurchase();
    }

    @Override
    public void requestInvoiceProcessing() {
        // The dialog's answer goes to a new InvoiceDialogCallback bound to the same activity.
        new InvoiceConfirmationDialog(activity.activity, new InvoiceDialogCallback(activity)).show();
    }

    @Override
    public void requestRevertPurchase() {
        // The revert works on the purchase data the activity holds at the moment of the call.
        activity.revertPurchase(activity.getPurchaseData());
    }

    @Override
    public void onPurchaseSuccessful(CheckoutResult result) {
        activity.showCheckoutResult(result);
    }

    @Override
    public void onInvoiceProcessingSuccessful(Invoice invoice) {
        activity.showInvoice(invoice);
    }

    @Override
    public void onPurchaseRevertSuccessful() {
        // A successful revert passes null to showCheckoutResult, while a purchase passes its
        // CheckoutResult.
        activity.showCheckoutResult(null);
    }
}
