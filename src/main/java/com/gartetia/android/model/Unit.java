/*
 * Holds a product unit's id and title from JSON plus a local position, and is carried as a
 * Parcelable. Product embeds one.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Unit implements Parcelable {
    public static final Creator<Unit> CREATOR = new Creator() {
        public Unit createFromParcel(Parcel source) {
            return new Unit(source);
        }

        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * Has no serialized-name annotation. It is kept in the Parcel ahead of the server fields.
     */
    public int position;

    public Unit() {
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public int describeContents() {
        return 0;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    /**
     * Writes position, id, title. The Parcel constructor reads them back in this order.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.id);
        dest.writeString(this.title);
    }

    public Unit(Parcel in) {
        this.position = in.readInt();
        this.id = in.readInt();
        this.title = in.readString();
    }
}
