package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.Invoice;

/**
 * Row click of the invoice list: hands the row's invoice to the adapter's listener.
 */
public final class InvoiceItemClickListener implements View.OnClickListener {
    public final InvoiceAdapter adapter;
    public final Invoice invoice;
    public final int position;

    public InvoiceItemClickListener(InvoiceAdapter adapter, Invoice invoice, int position) {
        this.adapter = adapter;
        this.invoice = invoice;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onInvoiceClick(invoice);
    }
}
