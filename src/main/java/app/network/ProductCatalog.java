package app.network;

import com.gartetia.android.model.AttributeType;
import com.gartetia.android.model.InvoiceProduct;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the store_options and product_models lists. A field stays null when the JSON omits
 * it, and the getters return the stored lists themselves, so changes by callers affect this
 * object.
 */
public final class ProductCatalog {

    @SerializedName("store_options")
    private ArrayList<AttributeType> storeOptions;

    @SerializedName("product_models")
    private ArrayList<InvoiceProduct> productModels;

    public ArrayList<AttributeType> getStoreOptions() {
        return storeOptions;
    }

    public ArrayList<InvoiceProduct> getProductModels() {
        return productModels;
    }
}
