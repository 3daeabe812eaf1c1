/*
 * Holds a server message about a product model that is out of stock, keyed by the model's int id,
 * and passes it between components as a Parcelable. The id is written before the message string,
 * and the Parcel constructor reads them back in that same order; swapping either side alone would
 * misread the data.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class OutOfStockProduct implements Parcelable {
    public static final Parcelable.Creator<OutOfStockProduct> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new OutOfStockProduct(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new OutOfStockProduct[size];
        }
    };
    @SerializedName("message")
    private String message;
    @SerializedName("product_model_id")
    private int productModelId;

    public OutOfStockProduct(Parcel parcel) {
        this.productModelId = parcel.readInt();
        this.message = parcel.readString();
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getProductModelId() {
        return this.productModelId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.productModelId);
        parcel.writeString(this.message);
    }
}
