/*
 * Describes one product category: its id, title, published state and product count come from JSON,
 * and a local featured flag is added. It is carried as a Parcelable, and Product holds lists of
 * it.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ProductCategory implements Parcelable {
    public static final Parcelable.Creator<ProductCategory> CREATOR = new Parcelable.Creator<ProductCategory>() {
        public ProductCategory createFromParcel(Parcel source) {
            return new ProductCategory(source);
        }

        public ProductCategory[] newArray(int size) {
            return new ProductCategory[size];
        }
    };
    @SerializedName("id")
    int id;
    @SerializedName("title")
    String title;
    /**
     * Has no serialized-name annotation. It travels in the Parcel after the server fields.
     */
    public boolean featured;
    @SerializedName("published")
    boolean published;
    @SerializedName("products_count")
    int productsCount;

    /**
     * The class has no no-argument constructor, so Gson creates instances without running any
     * constructor.
     */
    public ProductCategory(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.published = in.readByte() != 0;
        this.productsCount = in.readInt();
        this.featured = in.readByte() != 0;
    }

    public final int getId() {
        return this.id;
    }

    public final int getProductsCount() {
        return this.productsCount;
    }

    public final String getTitle() {
        return this.title;
    }

    public int describeContents() {
        return 0;
    }

    public final boolean isPublished() {
        return this.published;
    }

    /**
     * Writes id, title, published, count, featured. The Parcel constructor reads in the same
     * order, with one byte for each boolean.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        dest.writeInt(this.productsCount);
        dest.writeByte(this.featured ? (byte) 1 : (byte) 0);
    }
}
