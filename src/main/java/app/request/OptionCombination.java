package app.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One store option of a ProductCombinator and the ids of its enabled values.
 */
public final class OptionCombination {
    @SerializedName("store_option_id")
    private final int storeOptionId;
    @SerializedName("store_option_value_ids")
    private final ArrayList<Integer> storeOptionValueIds;

    public OptionCombination(int storeOptionId, ArrayList<Integer> storeOptionValueIds) {
        this.storeOptionId = storeOptionId;
        this.storeOptionValueIds = storeOptionValueIds;
    }
}
