/*
 * Holds a tooltip's title, description, type and closeable flag from JSON, plus an unannotated id.
 * It moves between components as a Parcelable, with its fields written in a fixed order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Tooltip implements Parcelable {
    public static final Creator<Tooltip> CREATOR = new Creator() {
        public Tooltip createFromParcel(Parcel source) {
            return new Tooltip(source);
        }

        public Tooltip[] newArray(int size) {
            return new Tooltip[size];
        }
    };

    /**
     * Has no serialized-name annotation, so Gson would match a JSON key named id.
     */
    public int id;

    @SerializedName("closeable")
    private boolean closeable;

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    public Tooltip() {
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public int describeContents() {
        return 0;
    }

    public final boolean isCloseable() {
        return this.closeable;
    }

    public final void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(String str) {
        this.type = str;
    }

    /**
     * Writes id, closeable, description, title, type. The Parcel constructor reads them back by
     * position in this order.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // The boolean travels as one byte. On read, any nonzero byte counts as true.
        dest.writeByte(this.closeable ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.type);
    }

    public Tooltip(Parcel in) {
        this.id = in.readInt();
        this.closeable = in.readByte() != (byte) 0;
        this.description = in.readString();
        this.title = in.readString();
        this.type = in.readString();
    }
}
