/*
 * Holds one logged-in device as read from JSON through the @SerializedName keys, and carries it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order: token, name, activity, then the online flag.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Device implements Parcelable {
    /**
     * Rebuilds Devices from a Parcel through the Parcel constructor; newArray gives a typed array
     * of the requested size with every slot null.
     */
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new Device(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Device[size];
        }
    };
    @SerializedName("activity")
    private String activity;
    @SerializedName("is_online")
    private boolean online;
    @SerializedName("name")
    private String name;
    @SerializedName("token")
    private String token;

    public Device() {
    }

    public final String getActivity() {
        return this.activity;
    }

    public final String getName() {
        return this.name;
    }

    public final String getToken() {
        return this.token;
    }

    /** The session token that identifies the device to the server (sessions/remove). */
    public final String getUid() {
        return getToken();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean isOnline() {
        return this.online;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.token);
        parcel.writeString(this.name);
        parcel.writeString(this.activity);
        // The boolean is stored as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        parcel.writeByte(this.online ? (byte) 1 : (byte) 0);
    }

    public Device(Parcel parcel) {
        this.token = parcel.readString();
        this.name = parcel.readString();
        this.activity = parcel.readString();
        this.online = parcel.readByte() != (byte) 0;
    }
}
