/*
 * A titled item with an integer id, filled by Gson from the id and title keys or restored from a
 * Parcel, plus a public index that callers set directly.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class NamedItem implements Parcelable {

    /**
     * Has no annotation, so Gson maps it by field name. It is parceled first, before itemId and
     * title, and read back in that same order.
     */
    public int index;

    @SerializedName(value = "id")
    private int itemId;

    @SerializedName(value = "title")
    private String title;

    /**
     * Leaves itemId and index at 0 and title null until Gson or the setters fill them.
     */
    public NamedItem() {

    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeInt(this.itemId);
        dest.writeString(this.title);
    }

    public NamedItem(Parcel in) {
        this.index = in.readInt();
        this.itemId = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<NamedItem> CREATOR = new Creator<NamedItem>() {
        @Override
        public NamedItem createFromParcel(Parcel source) {
            return new NamedItem(source);
        }

        @Override
        public NamedItem[] newArray(int size) {
            return new NamedItem[size];
        }
    };
}
