/*
 * Holds a province id and name, read from JSON via Gson or built from an id alone, and passed
 * between components as a Parcelable.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Province implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Sets only the id; name stays null on this path.
     */
    public Province(int id) {
        super();
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads id and then name, the order writeToParcel writes them.
     */
    public Province(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    /**
     * Android's factory for rebuilding provinces and arrays of them from a Parcel.
     */
    public static final Creator<Province> CREATOR = new Creator<Province>() {
        @Override
        public Province createFromParcel(Parcel source) {
            return new Province(source);
        }

        @Override
        public Province[] newArray(int size) {
            return new Province[size];
        }
    };
}
