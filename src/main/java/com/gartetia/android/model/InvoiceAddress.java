/*
 * Holds an invoice's delivery address: the address text and its HTML form, the description and its
 * HTML form, the receiver's name and phone numbers, the postal code, the city and the province.
 * Gson fills every field from JSON, the eight-argument constructor builds an address locally, and
 * the Parcel constructor restores one. Getters expose the values, and no method changes them after
 * construction.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class InvoiceAddress implements Parcelable {

    @SerializedName("invoice_id")
    private int invoiceId;

    @SerializedName("address")
    private String address;

    @SerializedName("address_html")
    private String addressHtml;

    @SerializedName("description")
    private String description;

    @SerializedName("description_html")
    private String descriptionHtml;

    @SerializedName("receiver_name")
    private String receiverName;

    @SerializedName("receiver_phone")
    private String receiverPhone;

    @SerializedName("receiver_tel")
    private String receiverTel;

    @SerializedName("postal_code")
    private String postalCode;

    @SerializedName("city")
    private City city;

    @SerializedName("province")
    private Province province;

    /**
     * Leaves invoiceId at 0 and addressHtml and descriptionHtml null, since they are not
     * parameters. receiverPhone and receiverTel come last here, which differs from their position
     * in the parcel order.
     */
    public InvoiceAddress(
            String address,
            String description,
            String receiverName,
            String postalCode,
            City city,
            Province province,
            String receiverPhone,
            String receiverTel
    ) {
        this.address = address;
        this.description = description;
        this.receiverName = receiverName;
        this.postalCode = postalCode;
        this.city = city;
        this.province = province;
        this.receiverPhone = receiverPhone;
        this.receiverTel = receiverTel;
    }

    public String getAddress() {
        return address;
    }

    public City getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public Province getProvince() {
        return province;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is address, addressHtml, invoiceId, description, descriptionHtml,
        // receiverName, postalCode, city, province, receiverPhone, receiverTel. The Parcel
        // constructor reads the same order, so changing only one side misreads every later field.
        dest.writeString(this.address);
        dest.writeString(this.addressHtml);
        dest.writeInt(this.invoiceId);
        dest.writeString(this.description);
        dest.writeString(this.descriptionHtml);
        dest.writeString(this.receiverName);
        dest.writeString(this.postalCode);
        // City is parceled together with its own nested province, so when both are set a province
        // can appear twice in the stream: once inside city and once on the next line.
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.province, flags);
        dest.writeString(this.receiverPhone);
        dest.writeString(this.receiverTel);
    }

    public InvoiceAddress(Parcel in) {
        this.address = in.readString();
        this.addressHtml = in.readString();
        this.invoiceId = in.readInt();
        this.description = in.readString();
        this.descriptionHtml = in.readString();
        this.receiverName = in.readString();
        this.postalCode = in.readString();
        // Each nested readParcelable uses that type's own class loader to find its CREATOR.
        this.city = in.readParcelable(City.class.getClassLoader());
        this.province = in.readParcelable(Province.class.getClassLoader());
        this.receiverPhone = in.readString();
        this.receiverTel = in.readString();
    }

    public static final Creator<InvoiceAddress> CREATOR = new Creator<InvoiceAddress>() {
        @Override
        public InvoiceAddress createFromParcel(Parcel source) {
            return new InvoiceAddress(source);
        }

        @Override
        public InvoiceAddress[] newArray(int size) {
            return new InvoiceAddress[size];
        }
    };
}
