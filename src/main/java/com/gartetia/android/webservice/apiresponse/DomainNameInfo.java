package com.gartetia.android.webservice.apiresponse;

import com.google.gson.annotations.SerializedName;

/**
 * The name server texts: how to set them, what happens while they are checked, a footer note and
 * the help page's address.
 */
public final class DomainNameInfo {
    @SerializedName("setup_help_text")
    private String setupHelpText;
    @SerializedName("pending_help_text")
    private String pendingHelpText;
    @SerializedName("footer_text")
    private String footerText;
    @SerializedName("help_url")
    private String helpUrl;

    public final String getSetupHelpText() {
        return setupHelpText;
    }

    public final String getPendingHelpText() {
        return pendingHelpText;
    }

    public final String getFooterText() {
        return footerText;
    }

    public final String getHelpUrl() {
        return helpUrl;
    }
}
