/*
 * Describes one permission an employee may hold: its title, type, icon and whether it is granted.
 * Gson fills it from JSON. It can travel as a Parcelable and is also marked Serializable.
 * setAllowed and setActive both write the single active flag.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class EmployeePermission implements Parcelable, Serializable {
    public static final Creator<EmployeePermission> CREATOR = new Creator() {
        public EmployeePermission createFromParcel(Parcel source) {
            return new EmployeePermission(source);
        }

        public EmployeePermission[] newArray(int size) {
            return new EmployeePermission[size];
        }
    };

    @SerializedName("active")
    private boolean active;

    /**
     * Has no serialized-name annotation, so Gson matches it to a JSON key named id.
     */
    public int id;

    @SerializedName("icon_media")
    public MediaFile iconMedia;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    public EmployeePermission() {
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean isActive() {
        return this.active;
    }

    public int describeContents() {
        return 0;
    }

    public final void setActive(boolean z) {
        this.active = z;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(String str) {
        this.type = str;
    }

    /**
     * The write order is id, title, type, active, icon. The Parcel constructor reads in exactly
     * this order.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.type);
        // One byte stands for the boolean. On read, any nonzero byte means true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.iconMedia, flags);
    }

    public EmployeePermission(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.type = in.readString();
        this.active = in.readByte() != (byte) 0;
        this.iconMedia = (MediaFile) in.readParcelable(MediaFile.class.getClassLoader());
    }

    // The permission list's names for the active flag.
    public final boolean isAllowed() {
        return isActive();
    }

    /**
     * Writes the same field that isActive reads, so the change shows through both accessor pairs
     * and in the Parcel.
     */
    public final void setAllowed(boolean allowed) {
        setActive(allowed);
    }
}
