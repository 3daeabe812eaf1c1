/*
 * Forwards edited cart items and their products to the add-items-for-invoice screen through
 * addItem; removals and price picks are ignored by this listener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.listener.StuffSelectionListener;
import com.gartetia.android.activities.AddStuffForInvoiceActivity;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.Product;

public final class AddStuffInvoiceCallback implements StuffSelectionListener {

    public final AddStuffForInvoiceActivity activity;

    public AddStuffInvoiceCallback(AddStuffForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemEdited(CartItem model, Product product) {
        activity.addItem(model, product);
    }

    /**
     * Removal does nothing here, so the screen's list stays as it is when this listener is told of
     * one.
     */
    @Override
    public final void onItemRemoved(CartItem item, Product product) {
    }

    @Override
    public final void onPriceSelected(double price, Dialog dialog, View view) {
    }
}
