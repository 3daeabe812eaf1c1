package app.listeners;

import com.gartetia.android.activities.ShippingMethodsActivity;

import app.ui.adapter.ShippingMethodAdapter;

/**
 * Row click listener of the shipping method list: the click listener opens the tapped method
 * through the activity.
 */
public final class ShippingMethodsCallback implements ShippingMethodAdapter.ShippingMethodSelectListener {

    public final ShippingMethodsActivity activity;

    public ShippingMethodsCallback(ShippingMethodsActivity activity) {
        this.activity = activity;
    }
}
