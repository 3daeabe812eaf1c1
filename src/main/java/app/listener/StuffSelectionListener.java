package app.listener;

import android.app.Dialog;
import android.view.View;

import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.Product;

/**
 * Result of a product sheet of the add-products screen: an invoice item was edited or removed, or
 * a price was picked.
 */
public interface StuffSelectionListener {
    void onItemEdited(CartItem item, Product product);

    void onItemRemoved(CartItem item, Product product);

    void onPriceSelected(double price, Dialog dialog, View view);
}
