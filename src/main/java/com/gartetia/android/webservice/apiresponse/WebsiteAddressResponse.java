package com.gartetia.android.webservice.apiresponse;

import com.google.gson.annotations.SerializedName;

/**
 * The older address screen's answer (my-store/website-address): the subdomain's state and the
 * domain's, each null when the server leaves it out.
 */
public final class WebsiteAddressResponse {
    @SerializedName("domain_status")
    private DomainStatus domainStatus;
    @SerializedName("website_address")
    private WebsiteAddress websiteAddress;

    public final DomainStatus getDomainStatus() {
        return domainStatus;
    }

    public final WebsiteAddress getWebsiteAddress() {
        return websiteAddress;
    }
}
