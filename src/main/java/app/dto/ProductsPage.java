package app.dto;

import com.gartetia.android.model.Product;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of products. hasMore returns the page's "end" flag, which the list screens read to stop
 * paging; false when the key is absent.
 */
public final class ProductsPage {
    @SerializedName("products")
    private List<Product> products;

    public final List<Product> getProducts() {
        return products;
    }
    @SerializedName("end")
    private boolean end;

    public final boolean hasMore() {
        return end;
    }
}
