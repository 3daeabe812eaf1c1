/*
 * Holds the StoreConfig that Gson reads from the "store" key of a response.
 */
package app.dto;

import com.gartetia.android.model.StoreConfig;
import com.google.gson.annotations.SerializedName;

public final class StoreHolder {
    @SerializedName("store")
    private StoreConfig store;

    public final StoreConfig getStore() {
        return store;
    }
}
