/*
 * Holds a product's id, name and price as parsed by Gson, plus a public quantity, and is
 * Parcelable. writeToParcel and the Parcel constructor share the layout quantity, price, name, id.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ProductSummary implements Parcelable {

    public static final Creator<ProductSummary> CREATOR = new Creator() {
        public ProductSummary createFromParcel(Parcel parcel) {
            return new ProductSummary(parcel);
        }

        public ProductSummary[] newArray(int size) {
            return new ProductSummary[size];
        }
    };
    /**
     * This field is public and has no annotation, and it is parcelled first, ahead of the
     * JSON-backed fields.
     */
    public int quantity;
    /**
     * The price is a plain int, and no currency or unit is recorded with it.
     */
    @SerializedName("price")
    private int price;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(quantity);
        parcel.writeInt(price);
        parcel.writeString(name);
        parcel.writeInt(id);
    }

    /**
     * Reads int, int, string, int, so id comes after name exactly as it was written.
     */
    public ProductSummary(Parcel parcel) {
        quantity = parcel.readInt();
        price = parcel.readInt();
        name = parcel.readString();
        id = parcel.readInt();
    }

    public ProductSummary() {
    }
}
