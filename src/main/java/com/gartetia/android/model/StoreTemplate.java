/*
 * Represents one store template with an int id and a name, filled from JSON or rebuilt from a
 * Parcel; getTitle returns the same name for callers that ask for a title.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class StoreTemplate implements Parcelable {
    public static final Parcelable.Creator<StoreTemplate> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new StoreTemplate(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new StoreTemplate[size];
        }
    };
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public StoreTemplate() {
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return getName();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The id goes first and the name second, the order the Parcel constructor reads them in.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
    }

    public StoreTemplate(Parcel parcel) {
        this.id = parcel.readInt();
        this.name = parcel.readString();
    }
}
