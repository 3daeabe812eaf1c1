/*
 * Row-click handler for ShippingMethodDialog: the clicked item is cast to Offer, forwarded to the
 * dialog's listener, and the dialog is dismissed. Its own onDismiss does nothing, so it passes no
 * dismissal events on.
 */
package app.bottomsheet;

import com.gartetia.android.model.Offer;

public final class ShippingMethodCallback implements ShippingMethodDialog.ShippingMethodListener {
    public final ShippingMethodDialog owner;

    public ShippingMethodCallback(ShippingMethodDialog shippingMethodDialog) {
        this.owner = shippingMethodDialog;
    }

    @Override
    public final void onItemClick(Object obj) {
        Offer offer = (Offer) obj;
        ShippingMethodDialog shippingMethodDialog = this.owner;
        shippingMethodDialog.listener.onItemClick(offer);
        shippingMethodDialog.dismiss();
    }

    @Override
    public final void onDismiss() {
    }
}
