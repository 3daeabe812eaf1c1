package app.dto;

import com.gartetia.android.model.StoreOption;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson wrapper of the store-wide options list under "store_options", read as StoreOption items.
 */
public final class StoreOptionList {
    @SerializedName("store_options")
    private ArrayList<StoreOption> storeOptions;

    public final ArrayList<StoreOption> getStoreOptions() {
        return storeOptions;
    }
}
