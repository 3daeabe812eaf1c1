package app.ui.adapter;

import com.gartetia.android.model.Invoice;

import app.launch.ImageRequest;
import app.listeners.InvoiceDetailActivity;

/**
 * Tracking status changed from the invoice list: the updated invoice replaces its row in the
 * invoices tab.
 */
public final class InvoiceTrackingCallback implements ImageRequest.PostageListener {
    public final Invoice invoice;

    public InvoiceTrackingCallback(Invoice invoice) {
        this.invoice = invoice;
    }

    @Override
    public void onSelected(Invoice updated) {
        InvoiceDetailActivity.refreshInvoicesFragment(updated);
    }
}
