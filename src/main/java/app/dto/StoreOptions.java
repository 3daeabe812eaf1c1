/*
 * Holds the list of AttributeType store options that Gson reads from the "store_options" key, or
 * null when that key is absent.
 */
package app.dto;

import com.gartetia.android.model.AttributeType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class StoreOptions {
    @SerializedName("store_options")
    private ArrayList<AttributeType> storeOptions;

    public final ArrayList<AttributeType> getStoreOptions() {
        return storeOptions;
    }
}
