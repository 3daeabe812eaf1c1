/*
 * Wrapper from which Gson reads one ProductCategory under the "product_category" key.
 */
package app.dto;

import com.gartetia.android.model.ProductCategory;
import com.google.gson.annotations.SerializedName;

public final class CategoryHolder {
    @SerializedName("product_category")
    private ProductCategory productCategory;
}
