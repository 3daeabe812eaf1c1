package com.gartetia.android.webservice.apiresponse;

import com.gartetia.android.model.DialogConfig;
import com.gartetia.android.model.NameServer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The store's own domain under the names of WebsiteInfo (website_domain and its status NOT_FILLED,
 * PENDING or VERIFIED), with the name servers to set, their help texts, the features offered while
 * no domain is added and the dialog shown before a verified domain is changed.
 */
public final class WebsiteAddress {
    @SerializedName("website_domain")
    private String domain;
    @SerializedName("website_domain_status")
    private String status;
    @SerializedName("name_server_info")
    private DomainNameInfo nameServerInfo;
    @SerializedName("name_servers")
    private List<NameServer> nameServers;
    @SerializedName("feature_info")
    private DomainFeatureInfo featureInfo;
    @SerializedName("dialog_config")
    private DialogConfig dialogConfig;

    public final String getDomain() {
        return domain;
    }

    public final boolean isNotAdded() {
        return "NOT_FILLED".equals(status);
    }

    public final boolean isPending() {
        return "PENDING".equals(status);
    }

    public final boolean isVerified() {
        return "VERIFIED".equals(status);
    }

    public final DomainNameInfo getNameServerInfo() {
        return nameServerInfo;
    }

    public final List<NameServer> getNameServers() {
        return nameServers;
    }

    public final DomainFeatureInfo getFeatureInfo() {
        return featureInfo;
    }

    public final DialogConfig getDialogConfig() {
        return dialogConfig;
    }
}
