package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One product model's price change within a group price edit: the price before and after.
 */
public final class BulkHistoryItem {
    @SerializedName("title")
    private String title;
    @SerializedName("old_price")
    private long oldPrice;
    @SerializedName("new_price")
    private long newPrice;

    public String getTitle() {
        return title;
    }

    public long getOldPrice() {
        return oldPrice;
    }

    public long getNewPrice() {
        return newPrice;
    }
}
