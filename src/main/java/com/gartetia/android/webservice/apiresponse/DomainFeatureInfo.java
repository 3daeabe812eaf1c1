package com.gartetia.android.webservice.apiresponse;

import com.gartetia.android.model.DomainFeature;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What a store's own domain offers, shown while none is added: a header, a title, a subtitle and the
 * features.
 */
public final class DomainFeatureInfo {
    @SerializedName("header")
    private String header;
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("features")
    private List<DomainFeature> features;

    public final String getHeader() {
        return header;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final List<DomainFeature> getFeatures() {
        return features;
    }
}
