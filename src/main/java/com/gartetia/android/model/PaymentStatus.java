/*
 * Pairs a payment status title with a color string. Gson fills both from JSON, and the pair is
 * carried between components as a Parcelable.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PaymentStatus implements Parcelable {

    public static final Creator<PaymentStatus> CREATOR = new Creator() {
        public PaymentStatus createFromParcel(Parcel source) {
            return new PaymentStatus(source);
        }

        public PaymentStatus[] newArray(int size) {
            return new PaymentStatus[size];
        }
    };

    @SerializedName("color")
    private String color;

    @SerializedName("title")
    private String title;

    public PaymentStatus() {
    }

    public final String getColor() {
        return this.color;
    }

    public final String getTitle() {
        return this.title;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes color before title. The Parcel constructor must read them in this same order, because
     * Parcel values have no names.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        dest.writeString(this.title);
    }

    public PaymentStatus(Parcel in) {
        this.color = in.readString();
        this.title = in.readString();
    }
}
