/*
 * One page of CustomerProfile entries plus the flag from the "end" key, which stays false when
 * that key is absent.
 */
package app.dto;

import com.gartetia.android.model.CustomerProfile;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CustomerPage {
    @SerializedName("customers")
    private List<CustomerProfile> customers;

    public final List<CustomerProfile> getCustomers() {
        return customers;
    }
    @SerializedName("end")
    private boolean end;

    public final boolean isEnd() {
        return end;
    }
}
