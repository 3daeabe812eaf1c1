package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product model that a bulk price change can be limited to: its id, title and product price.
 * Serializable, as the selected ones travel in the "selectedProductModels" extra.
 */
public final class ProductItem implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("original_price")
    public long originalPrice;
}
