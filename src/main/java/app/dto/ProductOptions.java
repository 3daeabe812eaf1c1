/*
 * Response pairing one Product with the store's list of AttributeType options, read by Gson from
 * the "product" and "store_options" keys.
 */
package app.dto;

import com.gartetia.android.model.AttributeType;
import com.gartetia.android.model.Product;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ProductOptions {
    @SerializedName("product")
    private Product product;

    public final Product getProduct() {
        return product;
    }
    @SerializedName("store_options")
    private ArrayList<AttributeType> storeOptions;

    public final ArrayList<AttributeType> getStoreOptions() {
        return storeOptions;
    }
}
