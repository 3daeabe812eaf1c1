package com.gartetia.android.webservice.apiresponse;

import com.gartetia.android.model.BulkHistoryItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The detail of one group price edit: a summary line and the price change of each product model.
 */
public final class BulkHistoryDetailResponse {
    @SerializedName("summary")
    private String summary;
    @SerializedName("items")
    private List<BulkHistoryItem> items;

    public String getSummary() {
        return summary;
    }

    public List<BulkHistoryItem> getItems() {
        return items;
    }
}
