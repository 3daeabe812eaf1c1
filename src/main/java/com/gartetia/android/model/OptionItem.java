/*
 * Represents one selectable option, with an id, a title and a value from JSON plus a selected
 * flag. It travels through parcels in the order id, title, value, selected.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class OptionItem implements Parcelable {
    @SerializedName("id")
    private int itemId;
    @SerializedName("title")
    private String title;
    @SerializedName("value")
    private String value;
    public boolean selected;

    public OptionItem() {
    }

    public final int getItemId() {
        return itemId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemId);
        dest.writeString(this.title);
        dest.writeString(this.value);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order that writeToParcel writes, so any change to one method must be
     * mirrored in the other.
     */
    public OptionItem(Parcel in) {
        this.itemId = in.readInt();
        this.title = in.readString();
        this.value = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OptionItem> CREATOR = new Parcelable.Creator<OptionItem>() {
        @Override
        public OptionItem createFromParcel(Parcel source) {
            return new OptionItem(source);
        }

        @Override
        public OptionItem[] newArray(int size) {
            return new OptionItem[size];
        }
    };
}
