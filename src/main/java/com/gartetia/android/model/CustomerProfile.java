/*
 * Holds one customer's record as Gson fills it from JSON and carries it between Android components
 * as a Parcelable. JSON keys map to fields through @SerializedName, so a Java name can differ from
 * its key; for example, userId comes from "id". writeToParcel and the Parcel constructor must
 * visit the same seven fields in the same order, and CREATOR calls that constructor when a parcel
 * is unpacked. Nested values travel through their own parcel code: profit goes as a single
 * Parcelable, and addresses goes as a typed list rebuilt by ShippingAddress.CREATOR.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class CustomerProfile implements Parcelable, Serializable {
    @SerializedName("id")
    private int userId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("profit")
    private TitleValue profit;
    @SerializedName("invoices_count")
    private int invoicesCount;
    @SerializedName("addresses")
    private ArrayList<ShippingAddress> addresses;
    @SerializedName("register_date")
    private String registerDate;

    public CustomerProfile() {
    }

    /**
     * Sets only phone and name. userId and invoicesCount stay 0, and profit, addresses and
     * registerDate stay null.
     */
    public CustomerProfile(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }

    public final ArrayList<ShippingAddress> getAddresses() {
        return addresses;
    }

    public final int getUserId() {
        return userId;
    }

    public final int getInvoicesCount() {
        return invoicesCount;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

    public final TitleValue getProfit() {
        return profit;
    }

    public final String getRegisterDate() {
        return registerDate;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userId);
        dest.writeString(this.phone);
        dest.writeString(this.name);
        dest.writeParcelable(this.profit, flags);
        dest.writeInt(this.invoicesCount);
        // A null addresses list is written as a marker, and createTypedArrayList then returns null
        // rather than an empty list. Callers of getAddresses must handle both cases.
        dest.writeTypedList(this.addresses);
        dest.writeString(this.registerDate);
    }

    public CustomerProfile(Parcel in) {
        this.userId = in.readInt();
        this.phone = in.readString();
        this.name = in.readString();
        this.profit = in.readParcelable(TitleValue.class.getClassLoader());
        this.invoicesCount = in.readInt();
        this.addresses = in.createTypedArrayList(ShippingAddress.CREATOR);
        this.registerDate = in.readString();
    }

    public static final Creator<CustomerProfile> CREATOR = new Creator<CustomerProfile>() {
        public CustomerProfile createFromParcel(Parcel source) {
            return new CustomerProfile(source);
        }

        public CustomerProfile[] newArray(int size) {
            return new CustomerProfile[size];
        }
    };
}
