/*
 * Holds two JSON parts, an AppUpdate under the key update and a Banner2 under the key upkeep; a
 * missing key leaves its field null.
 */
package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

public final class UpdateStatus {
    @SerializedName("update")
    private AppUpdate update;
    @SerializedName("upkeep")
    private Banner2 upkeep;

    public final AppUpdate getUpdate() {
        return this.update;
    }

    public final Banner2 getUpkeep() {
        return this.upkeep;
    }
}
