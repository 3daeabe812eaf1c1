/*
 * Holds one titled item with an int duration, used as the item type of ResponsePage, and is read
 * from JSON or rebuilt from a Parcel.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TimedItem implements Parcelable {
    public static final Parcelable.Creator<TimedItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TimedItem(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TimedItem[size];
        }
    };
    @SerializedName("duration")
    private int duration;
    /**
     * expanded, highlighted and selected are public view flags that writeToParcel skips, so a copy
     * rebuilt from a Parcel starts with all three false.
     */
    public boolean expanded;
    public boolean highlighted;
    public boolean selected;
    @SerializedName("title")
    private String title;

    public TimedItem() {
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Duration before title, the order the Parcel constructor reads them in.
        parcel.writeInt(this.duration);
        parcel.writeString(this.title);
    }

    public TimedItem(Parcel parcel) {
        this.duration = parcel.readInt();
        this.title = parcel.readString();
    }
}
