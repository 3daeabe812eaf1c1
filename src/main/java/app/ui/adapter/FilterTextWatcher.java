/*
 * Text watcher that, after each edit, asks ProductImageAdapter to update the given cart item
 * through its ProductImageListener. The before and during callbacks do nothing.
 */
package app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.gartetia.android.model.CartItem;

public final class FilterTextWatcher implements TextWatcher {

    public final ProductImageAdapter owner;
    public final ProductImageAdapter.ProductImageListener listener;
    public final CartItem item;

    public FilterTextWatcher(ProductImageAdapter owner, ProductImageAdapter.ProductImageListener listener, CartItem item) {
        this.owner = owner;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        ProductImageAdapter.ProductImageListener listener = this.listener;
        CartItem item = this.item;
        owner.updateItem(listener, item);
    }
}
