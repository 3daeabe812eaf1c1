/*
 * Listens for a request result, casts it to CheckoutResult and passes its invoice to the fragment,
 * which replaces the matching row. The start and error callbacks do nothing.
 */
package accounting.ui;

import listeners.RequestListener;

import app.dto.CheckoutResult;

public final class InvoiceUpdateCallback implements RequestListener {
    public final InvoicesListFragment owner;

    public InvoiceUpdateCallback(final InvoicesListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onError(int errorCode, String message) {

    }

    @Override
    public final void onSuccess(Object result) {
        CheckoutResult responseData = (CheckoutResult) result;
        owner.updateInvoice(responseData.getInvoice());
    }
}
