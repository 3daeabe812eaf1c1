/*
 * Wraps the product_categories array from a JSON response so that Gson can map it into a list.
 */
package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ProductCategoryList {


    @SerializedName("product_categories")
    ArrayList<ProductCategory> categories;

    public ArrayList<ProductCategory> getCategories() {
        return categories;
    }
}
