/*
 * Relays a confirmed price from a price dialog to ProductFormController.applyPrice, together with
 * the index given at construction. Item added and item removed events are ignored.
 */
package app.launch;

import android.app.Dialog;
import android.view.View;

import com.gartetia.android.model.Item;
import com.gartetia.android.model.Product;

import app.callbacks.PriceSelectionListener;

public final class PriceCallbackListener implements PriceSelectionListener {
    public final ProductFormController dialogOwner;
    /**
     * This is a boxed Integer, so it may be null; it is passed through unchanged.
     */
    public final Integer priceIndex;

    public PriceCallbackListener(ProductFormController dialogOwner, Integer priceIndex) {
        this.dialogOwner = dialogOwner;
        this.priceIndex = priceIndex;
    }

    @Override
    public void onItemAdded(Item item, Product product) {

    }

    @Override
    public void onItemRemoved(Item item, Product product) {

    }

    @Override
    public void onPriceConfirmed(double parsedValue, Dialog dialog, View mainLayout) {
        // The true flag and priceIndex are fixed for each listener; the parsed value, dialog and
        // layout come from the event.
        ProductFormController.applyPrice(dialogOwner, true, parsedValue, dialog, mainLayout, priceIndex);
    }
}
