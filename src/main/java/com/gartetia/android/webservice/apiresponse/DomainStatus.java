package com.gartetia.android.webservice.apiresponse;

import com.google.gson.annotations.SerializedName;

import app.launch.UiUtils;

/**
 * The store's subdomain: the current one, one requested and still pending, and the server's text on
 * that request.
 */
public final class DomainStatus {
    @SerializedName("current_sub_domain")
    private String currentSubDomain;
    @SerializedName("requested_sub_domain")
    private String requestedSubDomain;
    @SerializedName("status_text")
    private String statusText;

    public final String getCurrentSubDomain() {
        return currentSubDomain;
    }

    public final String getRequestedSubDomain() {
        return requestedSubDomain;
    }

    public final boolean hasRequestedSubDomain() {
        return UiUtils.isNotEmpty(requestedSubDomain);
    }

    public final String getStatusText() {
        return statusText;
    }
}
