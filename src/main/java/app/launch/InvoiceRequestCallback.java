/*
 * Shared invoice request callback: success casts the response to CheckoutResult, rebinds the
 * holder and reports the invoice; failure and error both report cancellation.
 */
package app.launch;

import app.api.ApiCallback;
import app.dto.CheckoutResult;
import com.gartetia.android.model.Invoice;

public final class InvoiceRequestCallback implements ApiCallback {

    public final InvoiceCardHolder holder;

    public InvoiceRequestCallback(InvoiceCardHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure() {
        holder.listener.onCancelled();
    }

    @Override
    public final void onSuccess(Object response) {
        final Invoice invoice = ((CheckoutResult) response).getInvoice();
        // Rebinding first means the card already shows the new state when the listener is told.
        holder.bindInvoice(invoice);
        holder.listener.onInvoiceUpdated(invoice);
    }

    @Override
    public final void onError(int statusCode, String message) {
        holder.listener.onCancelled();
    }
}
