/*
 * Holds one merchant entry from JSON (name, description, key, icon media, active flag and input
 * title) and passes it between components as a Parcelable. The icon is a nested MediaFile, so
 * parceling a merchant also runs MediaFile's own write and read code. writeToParcel and the Parcel
 * constructor handle the six fields in one fixed order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class MerchantInfo implements Parcelable {
    @SerializedName("merchant_name")
    private String merchantName;
    @SerializedName("merchant_description")
    private String merchantDescription;
    @SerializedName("merchant_key")
    private String merchantKey;
    @SerializedName("icon_media")
    private MediaFile iconMedia;
    @SerializedName("is_active")
    private boolean active;
    @SerializedName("merchant_input_title")
    private String merchantInputTitle;

    /**
     * This is the only constructor besides the Parcel one. It sets merchantKey and
     * merchantInputTitle and leaves name, description and icon null and active false.
     */
    public MerchantInfo(String merchantKey, String merchantInputTitle) {
        this.merchantKey = merchantKey;
        this.merchantInputTitle = merchantInputTitle;
    }

    public final MediaFile getIconMedia() {
        return iconMedia;
    }

    public final String getMerchantDescription() {
        return merchantDescription;
    }

    public final String getMerchantInputTitle() {
        return merchantInputTitle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getMerchantKey() {
        return merchantKey;
    }

    public final String getMerchantName() {
        return merchantName;
    }

    public final boolean isActive() {
        return active;
    }

    /**
     * setActive is the only setter, so active is the one field a caller can change after
     * construction.
     */
    public final void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.merchantName);
        dest.writeString(this.merchantDescription);
        dest.writeString(this.merchantKey);
        // A null icon is allowed. writeParcelable writes a null marker, and readParcelable with
        // MediaFile's class loader returns null on the other side.
        dest.writeParcelable(this.iconMedia, flags);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.merchantInputTitle);
    }

    public MerchantInfo(Parcel in) {
        this.merchantName = in.readString();
        this.merchantDescription = in.readString();
        this.merchantKey = in.readString();
        this.iconMedia = in.readParcelable(MediaFile.class.getClassLoader());
        this.active = in.readByte() != 0;
        this.merchantInputTitle = in.readString();
    }

    public static final Parcelable.Creator<MerchantInfo> CREATOR = new Parcelable.Creator<MerchantInfo>() {
        @Override
        public MerchantInfo createFromParcel(Parcel source) {
            return new MerchantInfo(source);
        }

        @Override
        public MerchantInfo[] newArray(int size) {
            return new MerchantInfo[size];
        }
    };
}
