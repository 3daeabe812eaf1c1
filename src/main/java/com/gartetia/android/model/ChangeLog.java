package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One app version change log from JSON: the version it came with and what changed.
 */
public final class ChangeLog {

    @SerializedName("version")
    private String version;

    @SerializedName("description")
    private String description;

    public final String getVersion() {
        return version;
    }

    public final String getDescription() {
        return description;
    }
}
