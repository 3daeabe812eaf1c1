package app.network;

import com.gartetia.android.model.AttributeType;
import com.gartetia.android.model.OptionItem;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model pairing a store_option with its store_option_value; only the value is exposed through
 * a getter.
 */
public final class StoreOptionsResponse {

    public OptionItem getStoreOptionValue() {
        return storeOptionValue;
    }

    @SerializedName("store_option")
    private AttributeType storeOption;

    @SerializedName("store_option_value")
    private OptionItem storeOptionValue;
}
