/*
 * Holds a short user record (image string, full name, id and status), read from JSON by Gson and
 * passed between components as a Parcelable; only the full name has a getter.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class UserSummary implements Parcelable {

    @SerializedName("image")
    private String image;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("id")
    private int id;

    @SerializedName("status")
    private String status;

    /**
     * Reads image, fullName, id and status in the order writeToParcel writes them; the int sits
     * between strings, so reordering one side misreads everything after it.
     */
    public UserSummary(Parcel in) {

        image = in.readString();
        fullName = in.readString();
        id = in.readInt();
        status = in.readString();
    }

    public String getFullName() {
        return fullName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(fullName);
        dest.writeInt(id);
        dest.writeString(status);
    }

    public static final Creator<UserSummary> CREATOR = new Creator<UserSummary>() {
        @Override
        public UserSummary createFromParcel(Parcel in) {
            return new UserSummary(in);
        }

        @Override
        public UserSummary[] newArray(int size) {
            return new UserSummary[size];
        }
    };
}
