/*
 * Holds a key and value string pair read from JSON via Gson and passed between components as a
 * Parcelable.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ActivityStat implements Parcelable {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    /**
     * Reads key and then value, the order writeToParcel writes them; swapping either side swaps
     * the two strings.
     */
    public ActivityStat(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's factory for rebuilding ActivityStat objects and arrays from a Parcel.
     */
    public static final Creator<ActivityStat> CREATOR = new Creator<ActivityStat>() {
        @Override
        public ActivityStat createFromParcel(Parcel in) {
            return new ActivityStat(in);
        }

        @Override
        public ActivityStat[] newArray(int size) {
            return new ActivityStat[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
