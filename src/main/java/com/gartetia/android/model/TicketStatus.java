/*
 * Holds a ticket status from JSON: an id, a display title and a color string, with getters only
 * for title and color.
 */
package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

public final class TicketStatus {
    @SerializedName("color")
    private String color;
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public final String getColor() {
        return this.color;
    }

    public final String getTitle() {
        return this.title;
    }
}
