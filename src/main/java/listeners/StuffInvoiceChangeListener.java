package listeners;

import com.gartetia.android.activities.ShowStuffInvoiceActivity;
import com.gartetia.android.model.Invoice;

import app.dto.CheckoutResult;
import app.launch.InvoiceCardHolder;
import app.listeners.InvoiceDetailActivity;

/**
 * Actions of the goods invoice card: a changed invoice is shown and pushed to the invoices tab,
 * edit and a checkout result open the edit screen, submit accepts the invoice, a removal reloads
 * it, a failed request only ends loading.
 */
public final class StuffInvoiceChangeListener implements InvoiceCardHolder.InvoiceActionListener {

    public final ShowStuffInvoiceActivity activity;

    public StuffInvoiceChangeListener(ShowStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInvoiceUpdated(Invoice invoice) {
        activity.bindInvoice(invoice);
        InvoiceDetailActivity.refreshInvoicesFragment(invoice);
    }

    @Override
    public void onCancelled() {
        activity.hideLoading();
    }

    @Override
    public void onEditInvoice() {
        activity.downloadInvoice(null);
    }

    @Override
    public void onSubmit() {
        activity.invoiceHelper.acceptInvoice2(activity.getInvoiceId());
    }

    @Override
    public void onInvoiceResult(CheckoutResult response) {
        activity.downloadInvoice(response);
    }

    @Override
    public void onRemoved() {
        activity.loadInvoice(activity.getInvoiceId());
    }
}
