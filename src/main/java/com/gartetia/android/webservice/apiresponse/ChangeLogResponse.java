package com.gartetia.android.webservice.apiresponse;

import com.gartetia.android.model.ChangeLog;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of app version change logs. hasMore returns the page's "end" flag, as ProductsPage does;
 * false when the key is absent.
 */
public final class ChangeLogResponse {
    @SerializedName("change_logs")
    private List<ChangeLog> changeLogs;

    public final List<ChangeLog> getChangeLogs() {
        return changeLogs;
    }
    @SerializedName("end")
    private boolean end;

    public final boolean hasMore() {
        return end;
    }
}
