package app.launch;

import android.app.Dialog;
import android.view.View;

import app.listeners.ProductCountListener;

/**
 * A typed stock from StockValueBottomSheet: selected as a limited stock of that value for the
 * model at priceIndex.
 */
public final class StockValueListener implements ProductCountListener {
    public final ProductValueDialog owner;
    public final int priceIndex;

    public StockValueListener(ProductValueDialog owner, int priceIndex) {
        this.owner = owner;
        this.priceIndex = priceIndex;
    }

    @Override
    public final void onCountConfirmed(double count, Dialog dialog, View view) {
        ProductValueDialog.select(owner, true, count, dialog, view, priceIndex);
    }
}
