/*
 * Holds the shipping method, parsed as an Offer, that Gson reads from the "shipping_method" key.
 */
package app.dto;

import com.gartetia.android.model.Offer;
import com.google.gson.annotations.SerializedName;

public final class ShippingHolder {
    @SerializedName("shipping_method")
    private Offer shippingMethod;

    public final Offer getShippingMethod() {
        return shippingMethod;
    }
}
