package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One feature of a store's own domain, as the server words it.
 */
public final class DomainFeature {
    @SerializedName("title")
    private String title;

    public final String getTitle() {
        return title;
    }
}
