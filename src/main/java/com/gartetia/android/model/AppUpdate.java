package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "update" part of the system status, handed to the update dialog, which shows its version.
 */
public final class AppUpdate {
    @SerializedName("version")
    private String version;

    public final String getVersion() {
        return version;
    }
}
