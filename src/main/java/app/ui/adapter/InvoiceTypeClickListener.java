/*
 * Forwards the InvoiceItem captured at bind time to the adapter's listener when its row is tapped.
 */
package app.ui.adapter;

import android.view.View;

import app.entity.InvoiceItem;

public final class InvoiceTypeClickListener implements View.OnClickListener {

    public final InvoiceTypeAdapter adapter;
    public final InvoiceItem item;

    public InvoiceTypeClickListener(InvoiceTypeAdapter adapter, InvoiceItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemSelected(item);
    }
}
