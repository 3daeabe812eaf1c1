/*
 * Describes a city by id, name, province id and province object, filled either by Gson from JSON
 * or from a Parcel, with a public isSelected flag that any caller may toggle.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class City implements Parcelable {

    @SerializedName("id")
    private int cityId;

    @SerializedName("name")
    private String name;

    @SerializedName("province_id")
    private int provinceId;

    @SerializedName("province")
    private Province province;

    /**
     * Has no annotation and is not transient, so Gson also maps it by its field name. It is
     * parceled as one byte: 1 for true, 0 for false.
     */
    public boolean isSelected;

    /**
     * Sets only the id. Name and provinceId stay null or 0, and province stays null until
     * setProvince is called.
     */
    public City(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getName() {
        return name;
    }

    public Province getProvince() {
        return province;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvince(Province province) {
        this.province = province;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is provinceId, cityId, name, province, isSelected, and the Parcel constructor
        // reads the same sequence. Province goes in as a nested Parcelable and may be null.
        dest.writeInt(this.provinceId);
        dest.writeInt(this.cityId);
        dest.writeString(this.name);
        dest.writeParcelable(this.province, flags);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    public City(Parcel in) {
        this.provinceId = in.readInt();
        this.cityId = in.readInt();
        this.name = in.readString();
        this.province = in.readParcelable(Province.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
