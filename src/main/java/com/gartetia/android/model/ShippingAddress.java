/*
 * Holds one delivery address from JSON and passes it between components as a Parcelable. Its
 * fields are the address text, city and province objects, receiver name and phones, postal code,
 * title, description, id and a selected flag. City and Province are nested Parcelables, so
 * parceling an address also runs their write and read code. CustomerProfile parcels lists of
 * addresses through CREATOR. writeToParcel and the Parcel constructor walk the eleven fields in
 * the same order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ShippingAddress implements Parcelable, Serializable, Cloneable {
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private City city;
    /**
     * No method in this class reads or sets province or selected. They change only through Gson
     * and the Parcel constructor.
     */
    @SerializedName("province")
    private Province province;
    @SerializedName("receiver_name")
    private String receiverName;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private int addressId;
    @SerializedName("title")
    private String title;
    @SerializedName("receiver_phone")
    private String receiverPhone;
    @SerializedName("postal_code")
    private String postalCode;
    /**
     * selected comes from the JSON key "selected" and is parceled as one byte, 1 for true.
     */
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("receiver_tel")
    private String receiverTel;

    /**
     * Leaves every field at its default: null for strings and objects, 0 for addressId and false
     * for selected. The setters can then fill it field by field.
     */
    public ShippingAddress() {
    }

    public final String getAddress() {
        return address;
    }

    public final City getCity() {
        return city;
    }

    public final String getDescription() {
        return description;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getAddressId() {
        return addressId;
    }

    public final String getPostalCode() {
        return postalCode;
    }

    public final String getReceiverName() {
        return receiverName;
    }

    public final String getReceiverPhone() {
        return receiverPhone;
    }

    public final String getReceiverTel() {
        return receiverTel;
    }

    public final String getTitle() {
        return title;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCity(City city) {
        this.city = city;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public final void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public final void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * The write order is address, city, province, receiverName, description, addressId, title,
     * receiverPhone, postalCode, selected, receiverTel. The Parcel constructor must read in
     * exactly this order. city and province may be null, because writeParcelable and
     * readParcelable both handle a null marker.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.province, flags);
        dest.writeString(this.receiverName);
        dest.writeString(this.description);
        dest.writeInt(this.addressId);
        dest.writeString(this.title);
        dest.writeString(this.receiverPhone);
        dest.writeString(this.postalCode);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.receiverTel);
    }

    public ShippingAddress(Parcel in) {
        this.address = in.readString();
        // Each nested object is read with its own class's loader, so the parcel can locate that
        // class when rebuilding it.
        this.city = in.readParcelable(City.class.getClassLoader());
        this.province = in.readParcelable(Province.class.getClassLoader());
        this.receiverName = in.readString();
        this.description = in.readString();
        this.addressId = in.readInt();
        this.title = in.readString();
        this.receiverPhone = in.readString();
        this.postalCode = in.readString();
        this.selected = in.readByte() != 0;
        this.receiverTel = in.readString();
    }

    public static final Parcelable.Creator<ShippingAddress> CREATOR = new Parcelable.Creator<ShippingAddress>() {
        @Override
        public ShippingAddress createFromParcel(Parcel source) {
            return new ShippingAddress(source);
        }

        @Override
        public ShippingAddress[] newArray(int size) {
            return new ShippingAddress[size];
        }
    };
}
