/*
 * Receives the offer picked in the shipping method dialog, shows its title in the holder's label
 * and stores it as the holder's selection; dismissing the dialog changes nothing.
 */
package app.launch;

import app.bottomsheet.ShippingMethodDialog;

import com.gartetia.android.R;
import com.gartetia.android.model.Offer;

public final class ShippingMethodSelectListener implements ShippingMethodDialog.ShippingMethodListener {
    public final ShippingMethodViewHolder holder;

    public ShippingMethodSelectListener(ShippingMethodViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(Object rawOffer) {
        Offer method = (Offer) rawOffer;
        ShippingMethodViewHolder v = holder;
        // A null offer shows the placeholder choosing text and clears the selection, so
        // getSelectedMethodId then returns 0.
        String title = (method != null)
                ? method.getTitle()
                : UiUtils.getString(R.string.choosingWithoutColon);
        v.selectedMethodView.setText(title);
        v.selectedMethod = method;
    }

    @Override
    public void onDismiss() { }
}
