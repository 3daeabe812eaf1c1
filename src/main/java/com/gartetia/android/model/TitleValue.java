/*
 * Pairs a title string with a long value, parsed by Gson and Parcelable. The parcel holds the
 * string and then the long.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TitleValue implements Parcelable {

    public static final Creator<TitleValue> CREATOR = new Creator() {
        public TitleValue createFromParcel(Parcel parcel) {
            return new TitleValue(parcel);
        }

        public TitleValue[] newArray(int size) {
            return new TitleValue[size];
        }
    };
    @SerializedName("title")
    private String title;
    /**
     * The value is stored as a long, so numbers beyond the int range keep their size.
     */
    @SerializedName("value")
    private long value;

    /**
     * Reads the title before the value, which matches writeToParcel. This class has no no-argument
     * constructor.
     */
    public TitleValue(Parcel parcel) {
        title = parcel.readString();
        value = parcel.readLong();
    }

    public String getTitle() {
        return title;
    }

    public long getValue() {
        return value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeLong(value);
    }
}
