package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One name server that the store's domain must point at.
 */
public final class NameServer {
    @SerializedName("name")
    private String name;

    public final String getName() {
        return name;
    }
}
