/*
 * Handles the checkout response for an invoice card. Error bodies, error messages and successful
 * responses each turn off the loading state on the card's root view.
 */
package app.launch;

import app.network.BaseCallback;
import app.network.ApiResponse;
import app.dto.CheckoutResult;

public final class ProgressCallback extends BaseCallback<ApiResponse<CheckoutResult>> {
    public final InvoiceCardHolder owner;

    public ProgressCallback(InvoiceCardHolder cardHolder) {
        this.owner = cardHolder;
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<CheckoutResult>> call, retrofit2.Response<ApiResponse<CheckoutResult>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setLoading(this.owner.getRootView(), false);
    }

    @Override
    public final void onErrorMessage(String str) {
        UiUtils.setLoading(this.owner.getRootView(), false);
    }

    @Override
    public final void onSuccess(retrofit2.Response<ApiResponse<CheckoutResult>> response) {
        UiUtils.setLoading(this.owner.getRootView(), false);
        // The body and its result are read without null checks, so a success must carry both.
        CheckoutResult result = response.body().getResult();
        boolean hasStockError = result.isStockError();
        boolean hasPendingItems = result.getInvoice().hasPendingItems();
        // A stock error or pending items send the whole result to the card's listener. Otherwise
        // the invoice downloader shows the expire dialog with false and its own listener.
        if (hasStockError || hasPendingItems) {
            this.owner.listener.onInvoiceResult(result);
            return;
        }
        this.owner.invoiceDownloader.showExpireDialog(false, this.owner.invoiceDownloader.listener);
    }
}
