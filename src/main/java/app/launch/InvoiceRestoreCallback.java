/*
 * Confirm-dialog listener that restores the holder's invoice on the server. Confirming shows the
 * loading view and sends restoreInvoice with the current invoice id. Failure, error and success
 * each hide the loading view again, while cancel and dismiss do nothing.
 */
package app.launch;

import app.dto.CheckoutResult;
import app.listeners.ApiCallback;
import app.network.ApiFactory;
import com.gartetia.android.model.Invoice;

public final class InvoiceRestoreCallback implements UiUtils.ConfirmDialogListener {
    public final InvoiceCardHolder binder;

    public InvoiceRestoreCallback(InvoiceCardHolder binder) {
        this.binder = binder;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onConfirm() {
        UiUtils.setLoading(this.binder.getLoadingView(), true);
        UiUtils.request(this.binder.fragmentActivity, new ApiCallback() {
            @Override
            public final void onFailure() {
                UiUtils.setLoading(InvoiceRestoreCallback.this.binder.getLoadingView(), false);
            }

            @Override
            public final void onError(int code, String error) {
                UiUtils.setLoading(InvoiceRestoreCallback.this.binder.getLoadingView(), false);
            }

            @Override
            public final void onSuccess(Object response) {
                CheckoutResult result = (CheckoutResult) response;
                // On a stock error the whole result goes to the listener and the holder keeps its
                // old invoice. Otherwise the returned invoice replaces the old one before the
                // listener is told of the restore.
                if (result.isStockError()) {
                    InvoiceRestoreCallback.this.binder.listener.onInvoiceResponse(result);
                } else {
                    Invoice invoice = result.getInvoice();
                    InvoiceRestoreCallback.this.binder.setInvoice(invoice);
                    InvoiceRestoreCallback.this.binder.listener.onInvoiceRestored(invoice);
                }
                // Loading is cleared only after the listener has run, in both branches.
                UiUtils.setLoading(InvoiceRestoreCallback.this.binder.getLoadingView(), false);
            }
        }, ApiFactory.getApi().restoreInvoice(this.binder.invoice.getId()), false);
    }
}
