/*
 * Holds image sizing settings as strings parsed by Gson: dimensions for shop logos, product
 * images, upkeep images, general images and banners, plus the convertable formats value. It is
 * Parcelable. The parcel holds one int followed by nine strings, in an order that differs from the
 * field declarations, so writeToParcel and the Parcel constructor must always be changed together.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ImageSizeSettings implements Parcelable {

    public static final Creator<ImageSizeSettings> CREATOR = new Creator() {
        public ImageSizeSettings createFromParcel(Parcel parcel) {
            return new ImageSizeSettings(parcel);
        }

        public ImageSizeSettings[] newArray(int size) {
            return new ImageSizeSettings[size];
        }
    };
    /**
     * This field is written first and read first. It has no JSON annotation and is carried only as
     * a public int, starting at 0 in the no-argument constructor.
     */
    public int version;
    /**
     * Every size value is stored as the string that was received, so callers must parse any
     * numbers themselves.
     */
    @SerializedName("shop_logo_size")
    private String shopLogoSize;
    @SerializedName("product_image_size")
    private String productImageSize;
    @SerializedName("upkeep_image_height")
    private String upkeepImageHeight;
    @SerializedName("general_image_size")
    private String generalImageSize;
    @SerializedName("banner_width")
    private String bannerWidth;
    @SerializedName("banner_height")
    private String bannerHeight;
    /**
     * The JSON key is spelled convertable_formats, and the annotation must keep that exact
     * spelling for Gson to fill this field.
     */
    @SerializedName("convertable_formats")
    private String convertableFormats;
    @SerializedName("product_image_minimum_size")
    private String productImageMinimumSize;
    @SerializedName("upkeep_image_width")
    private String upkeepImageWidth;

    public int describeContents() {
        return 0;
    }

    public String getBannerHeight() {
        return bannerHeight;
    }

    public String getBannerWidth() {
        return bannerWidth;
    }

    public String getConvertableFormats() {
        return convertableFormats;
    }

    public String getGeneralImageSize() {
        return generalImageSize;
    }

    public String getProductImageMinimumSize() {
        return productImageMinimumSize;
    }

    public String getProductImageSize() {
        return productImageSize;
    }

    public String getShopLogoSize() {
        return shopLogoSize;
    }

    public String getUpkeepImageHeight() {
        return upkeepImageHeight;
    }

    public String getUpkeepImageWidth() {
        return upkeepImageWidth;
    }

    public void setBannerHeight(String bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    public void setBannerWidth(String bannerWidth) {
        this.bannerWidth = bannerWidth;
    }

    public void setConvertableFormats(String convertableFormats) {
        this.convertableFormats = convertableFormats;
    }

    public void setGeneralImageSize(String generalImageSize) {
        this.generalImageSize = generalImageSize;
    }

    public void setProductImageMinimumSize(String productImageMinimumSize) {
        this.productImageMinimumSize = productImageMinimumSize;
    }

    public void setProductImageSize(String productImageSize) {
        this.productImageSize = productImageSize;
    }

    public void setShopLogoSize(String shopLogoSize) {
        this.shopLogoSize = shopLogoSize;
    }

    public void setUpkeepImageHeight(String upkeepImageHeight) {
        this.upkeepImageHeight = upkeepImageHeight;
    }

    public void setUpkeepImageWidth(String upkeepImageWidth) {
        this.upkeepImageWidth = upkeepImageWidth;
    }

    /**
     * The layout is the version int, then generalImageSize, convertableFormats, shopLogoSize,
     * bannerHeight, upkeepImageHeight, bannerWidth, productImageSize, productImageMinimumSize and
     * upkeepImageWidth. This is the exact order the Parcel constructor reads.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
        parcel.writeString(generalImageSize);
        parcel.writeString(convertableFormats);
        parcel.writeString(shopLogoSize);
        parcel.writeString(bannerHeight);
        parcel.writeString(upkeepImageHeight);
        parcel.writeString(bannerWidth);
        parcel.writeString(productImageSize);
        parcel.writeString(productImageMinimumSize);
        parcel.writeString(upkeepImageWidth);
    }

    /**
     * Every field after version is a string, so a misordered read would not fail. It would
     * silently put, for example, bannerWidth into upkeepImageHeight.
     */
    public ImageSizeSettings(Parcel parcel) {
        version = parcel.readInt();
        generalImageSize = parcel.readString();
        convertableFormats = parcel.readString();
        shopLogoSize = parcel.readString();
        bannerHeight = parcel.readString();
        upkeepImageHeight = parcel.readString();
        bannerWidth = parcel.readString();
        productImageSize = parcel.readString();
        productImageMinimumSize = parcel.readString();
        upkeepImageWidth = parcel.readString();
    }

    /**
     * Creates an empty instance in which every string is null and version is 0.
     */
    public ImageSizeSettings() {
    }
}
