/*
 * Holds the single CustomerProfile that Gson reads from the "customer" key of a response.
 */
package app.dto;

import com.gartetia.android.model.CustomerProfile;
import com.google.gson.annotations.SerializedName;

public final class CustomerHolder {
    @SerializedName("customer")
    private CustomerProfile customer;

    public final CustomerProfile getCustomer() {
        return customer;
    }
}
