/*
 * View holder whose binding of an InvoiceProduct is exactly ItemViewHolder's, unchanged.
 */
package app.launch;

import android.view.View;

import com.gartetia.android.model.InvoiceProduct;

public final class RowViewHolder extends ItemViewHolder {

    public RowViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(InvoiceProduct invoiceProduct) {
        super.bind(invoiceProduct);
    }
}
