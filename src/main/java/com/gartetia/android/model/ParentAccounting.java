/*
 * Groups two AccountingSettings, one for products and one for services, as filled from JSON and
 * passed between components as a Parcelable. Each part is a nested Parcelable written with
 * writeParcelable, so a null part makes the trip and reads back as null.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ParentAccounting implements Parcelable {
    public static final Parcelable.Creator<ParentAccounting> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ParentAccounting(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ParentAccounting[size];
        }
    };
    @SerializedName("products")
    AccountingSettings products;
    @SerializedName("services")
    AccountingSettings services;

    public ParentAccounting(Parcel parcel) {
        // Products must be read first because writeToParcel writes them first; passing the
        // AccountingSettings class loader lets the Parcel find that nested type's creator.
        this.products = (AccountingSettings) parcel.readParcelable(AccountingSettings.class.getClassLoader());
        this.services = (AccountingSettings) parcel.readParcelable(AccountingSettings.class.getClassLoader());
    }

    public final AccountingSettings getProducts() {
        return this.products;
    }

    public final AccountingSettings getServices() {
        return this.services;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.products, i);
        parcel.writeParcelable(this.services, i);
    }
}
