/*
 * Forwards a click on an invoice row to the adapter's listener as onInvoiceSelected, using the
 * invoice captured at construction; the position argument is accepted but not stored.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.Invoice;

public final class CallbackClickListener implements View.OnClickListener {

    public final InvoiceAdapter adapter;
    public final Invoice item;

    public CallbackClickListener(InvoiceAdapter adapter, Invoice invoice, int position) {
        this.adapter = adapter;
        this.item = invoice;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onInvoiceSelected(item);
    }
}
