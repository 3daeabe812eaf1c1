/*
 * Receives the results of screens started for the shipping-info owner and passes them back to it.
 * Three result hooks read an "invoice" Parcelable and rebind the owner's invoice with it. The
 * fourth hook reads an "invoiceAddress" Parcelable and updates the send information instead.
 */
package app.listeners;

import android.content.Intent;
import android.os.Parcelable;

import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.InvoiceAddress;

import app.launch.ActivityLauncher;

public final class InvoiceIntentReceiver extends ActivityLauncher {

    public final ShippingInfoFragment owner;

    public InvoiceIntentReceiver(ShippingInfoFragment owner, InvoiceDetailActivity activity) {
        // The base launcher is built for the given activity. This class only decides what each
        // result hook does with the returned intent.
        super(activity, null);
        this.owner = owner;
    }

    @Override
    public final void onResultD(Intent intent) {
        Parcelable parcelableExtra = intent.getParcelableExtra("invoice");
        // The cast expects an Invoice. If the extra is missing, getParcelableExtra returns null,
        // and that null is passed to bindInvoice unchanged.
        Invoice invoice = (Invoice) parcelableExtra;
        this.owner.bindInvoice(invoice);
    }

    @Override
    public final void onResultR(Intent intent) {
        Parcelable parcelableExtra = intent.getParcelableExtra("invoice");
        Invoice invoice = (Invoice) parcelableExtra;
        this.owner.bindInvoice(invoice);
    }

    @Override
    public final void onResultL(Intent intent) {
        Parcelable parcelableExtra = intent.getParcelableExtra("invoice");
        Invoice invoice = (Invoice) parcelableExtra;
        this.owner.bindInvoice(invoice);
    }

    @Override
    public final void onResultX(Intent intent) {
        // This hook uses a different key from the other three, so a screen returning here must set
        // "invoiceAddress" rather than "invoice".
        Parcelable parcelableExtra = intent.getParcelableExtra("invoiceAddress");
        InvoiceAddress invoiceAddress = (InvoiceAddress) parcelableExtra;
        this.owner.updateSendInfo(invoiceAddress);
    }
}
