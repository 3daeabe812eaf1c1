/*
 * Forwards a tap on a product row's delete icon to the adapter's ProductActionListener as
 * onDeleteClick. It passes the product and the position captured when the row was bound. When the
 * adapter has no listener, the tap does nothing.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.Product;

public final class ProductDeleteClickListener implements View.OnClickListener {

    public final ProductAdapter adapter;
    public final Product item;
    public final int position;


    public ProductDeleteClickListener(ProductAdapter adapter, Product item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onDeleteClick(item, position);
    }
}
