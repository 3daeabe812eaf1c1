package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One product model's price in a bulk price preview: before and after, or why it is rejected. A
 * row with only a title is a section header.
 */
public final class PriceChangeItem implements Parcelable {
    @SerializedName("title")
    public String title;
    @SerializedName("old_price")
    public long oldPrice;
    @SerializedName("new_price")
    public long newPrice;
    @SerializedName("message")
    public String message;

    public PriceChangeItem() {
    }

    public PriceChangeItem(Parcel in) {
        title = in.readString();
        oldPrice = in.readLong();
        newPrice = in.readLong();
        message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeLong(oldPrice);
        dest.writeLong(newPrice);
        dest.writeString(message);
    }

    public static final Creator<PriceChangeItem> CREATOR = new Creator<PriceChangeItem>() {
        @Override
        public PriceChangeItem createFromParcel(Parcel in) {
            return new PriceChangeItem(in);
        }

        @Override
        public PriceChangeItem[] newArray(int size) {
            return new PriceChangeItem[size];
        }
    };
}
