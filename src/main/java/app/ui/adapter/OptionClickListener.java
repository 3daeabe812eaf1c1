/*
 * Click handler for an edit-product row. When SelectedProductAdapter has a listener, it hands the
 * cart item and the row's current position to that listener's activity through onProductSelected.
 */
package app.ui.adapter;

import android.view.View;

import app.listeners.AddProductForInvoiceCallback;

import com.gartetia.android.model.CartItem;

public final class OptionClickListener implements View.OnClickListener {

    public final SelectedProductAdapter owner;
    public final CartItem item;
    public final EditProductRowHolder holder;

    public OptionClickListener(SelectedProductAdapter owner, CartItem item, EditProductRowHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ProductAdapter2.ProductListener listener = owner.listener;

        // With a null listener the click does nothing; otherwise the listener must be an
        // AddProductForInvoiceCallback for the cast to succeed, and the position is read at click
        // time.
        if (listener != null) {
            int position = holder.getAdapterPosition();
            ((AddProductForInvoiceCallback) listener).activity.onProductSelected(item, position);
        }
    }
}
