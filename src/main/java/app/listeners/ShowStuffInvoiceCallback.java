/*
 * When the postage listener reports a selected invoice, this hides the progress view and reloads
 * the goods invoice screen using that invoice's id.
 */
package app.listeners;

import com.gartetia.android.activities.ShowStuffInvoiceActivity;
import com.gartetia.android.model.Invoice;
import app.launch.ImageRequest;
import app.launch.UiUtils;

public final class ShowStuffInvoiceCallback implements ImageRequest.PostageListener {
    public final ShowStuffInvoiceActivity activity;

    public ShowStuffInvoiceCallback(ShowStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(Invoice invoice) {
        ShowStuffInvoiceActivity activity = this.activity;
        UiUtils.setProgressVisible(activity.getProgressView(), false);
        // Only the invoice id is passed on, not the invoice object.
        activity.loadInvoice(invoice.getInvoiceId());
    }
}
