/*
 * Opens the receiver-details form for the owner's invoice. The intent carries the invoice id and
 * the Parcelable invoice, and it is launched through the owner's printHelper launcher so the
 * result returns to the owner.
 */
package app.listeners;

import android.content.Intent;
import android.os.Parcelable;

import com.gartetia.android.activities.FillReceiverDataActivity;
import com.gartetia.android.model.Invoice;

import app.launch.ReceiverInfoViewHolder;

public final class InvoiceFillReceiverListener implements ReceiverInfoViewHolder.ReceiverInfoListener {

    public final ShippingInfoFragment owner;

    public InvoiceFillReceiverListener(ShippingInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onEditReceiverInfo() {

        InvoiceDetailActivity self = owner;
        InvoiceDetailActivity activity = self.activity;

        // The id and the attached object come from the same invoice, so a null invoice fails
        // before anything is launched.
        Invoice invoice = self.invoice;
        Intent intent = new Intent(activity, FillReceiverDataActivity.class);
        intent.putExtra("invoiceId", invoice.getInvoiceId());
        intent.putExtra("invoice", (Parcelable) invoice);
        self.printHelper.launch(intent);
    }
}
