/*
 * On tap, asks the shipping-methods activity to open the tapped Offer, reaching that activity by
 * casting the adapter's listener to ShippingMethodsCallback.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.Offer;

import app.listeners.ShippingMethodsCallback;

public final class ShippingMethodClickListener implements View.OnClickListener {
    public final ShippingMethodAdapter adapter;
    public final Offer shippingMethod;

    public ShippingMethodClickListener(ShippingMethodAdapter adapter, Offer shippingMethod) {
        this.adapter = adapter;
        this.shippingMethod = shippingMethod;
    }

    @Override
    public void onClick(View v) {
        ShippingMethodAdapter.ShippingMethodSelectListener listener = this.adapter.listener;
        // With no listener the tap is ignored; a non-null listener of another type would fail the
        // cast.
        if (listener == null) return;
        ShippingMethodsCallback callback = (ShippingMethodsCallback) listener;
        callback.activity.openShippingMethod(shippingMethod);
    }
}
