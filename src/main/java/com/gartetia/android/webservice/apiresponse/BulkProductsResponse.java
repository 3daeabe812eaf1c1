package com.gartetia.android.webservice.apiresponse;

import com.gartetia.android.model.ProductItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the product models a bulk price change can be limited to; "end" is set on the last page.
 */
public final class BulkProductsResponse {
    @SerializedName("product_models")
    private List<ProductItem> productModels;
    @SerializedName("end")
    private boolean end;

    public List<ProductItem> getProductModels() {
        return productModels;
    }

    public boolean isEnd() {
        return end;
    }
}
