package com.gartetia.android.webservice.apiresponse;

import com.gartetia.android.model.BulkPriceHistory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the group price edit history; hasMore is false once the page's "end" flag is set.
 */
public final class BulkHistoryResponse {
    @SerializedName("histories")
    private List<BulkPriceHistory> histories;
    @SerializedName("end")
    private boolean end;

    public List<BulkPriceHistory> getHistories() {
        return histories;
    }

    public boolean hasMore() {
        return !end;
    }
}
