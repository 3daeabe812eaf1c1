/*
 * Holds the texts and prices for one service or license offer as strings from JSON, together with
 * a caller-set index, and moves them between components as a Parcelable. Prices, units, the
 * discount percent and colors are all kept as the raw strings received. Nothing is parsed or
 * computed here, so any formatting or arithmetic happens wherever the getters are used. Every JSON
 * field has both a getter and a setter, so callers can build or change an offer field by field.
 * writeToParcel and the Parcel constructor share one fixed order of 24 values, starting with index
 * and offerId.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class ServiceOffer implements Parcelable, Serializable {
    public int index;
    @SerializedName("id")
    private int offerId;
    @SerializedName("license_price_unit")
    private String licensePriceUnit;
    @SerializedName("service_title")
    private String serviceTitle;
    @SerializedName("service_price")
    private String servicePrice;
    @SerializedName("license_price")
    private String licensePrice;
    @SerializedName("page_title")
    private String pageTitle;
    @SerializedName("final_title")
    private String finalTitle;
    @SerializedName("final_price_unit")
    private String finalPriceUnit;
    @SerializedName("final_price")
    private String finalPrice;
    @SerializedName("license_title")
    private String licenseTitle;
    @SerializedName("license_subtitle")
    private String licenseSubtitle;
    @SerializedName("button_text")
    private String buttonText;
    @SerializedName("demo_warn_text")
    private String demoWarnText;
    @SerializedName("contact_us_text")
    private String contactUsText;
    @SerializedName("contact_us_phone")
    private String contactUsPhone;
    /**
     * Both color fields hold the strings as received, and this class never checks their format.
     */
    @SerializedName("demo_warn_color")
    private String demoWarnColor;
    @SerializedName("demo_warn_background_color")
    private String demoWarnBackgroundColor;
    /**
     * The discount fields are independent strings, and discountPrice is not derived from
     * discountPercent here. For example, setting discountPercent to "20" leaves discountPrice
     * unchanged.
     */
    @SerializedName("discount_percent")
    private String discountPercent;
    @SerializedName("discount_price_title")
    private String discountPriceTitle;
    @SerializedName("discount_price")
    private String discountPrice;
    @SerializedName("discount_price_unit")
    private String discountPriceUnit;
    /**
     * The old final price and its unit are stored separately from finalPrice and finalPriceUnit.
     * Changing one pair leaves the other as it was.
     */
    @SerializedName("final_old_price")
    private String finalOldPrice;
    @SerializedName("final_old_price_unit")
    private String finalOldPriceUnit;

    /**
     * Gson and callers use this empty constructor. All strings start null, and index and offerId
     * start at 0.
     */
    public ServiceOffer() {
    }

    public final String getServicePrice() {
        return servicePrice;
    }

    public final String getServiceTitle() {
        return serviceTitle;
    }

    /**
     * Each setter replaces one field without validation. Null or empty strings are stored as
     * given, and a parcel round trip returns the same value.
     */
    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setContactUsPhone(String contactUsPhone) {
        this.contactUsPhone = contactUsPhone;
    }

    public final void setContactUsText(String contactUsText) {
        this.contactUsText = contactUsText;
    }

    public final void setDemoWarnBackgroundColor(String demoWarnBackgroundColor) {
        this.demoWarnBackgroundColor = demoWarnBackgroundColor;
    }

    public final void setDemoWarnColor(String demoWarnColor) {
        this.demoWarnColor = demoWarnColor;
    }

    public final void setDemoWarnText(String demoWarnText) {
        this.demoWarnText = demoWarnText;
    }

    public final void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public final void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public final void setDiscountPriceTitle(String discountPriceTitle) {
        this.discountPriceTitle = discountPriceTitle;
    }

    public final void setDiscountPriceUnit(String discountPriceUnit) {
        this.discountPriceUnit = discountPriceUnit;
    }

    public final void setFinalOldPrice(String finalOldPrice) {
        this.finalOldPrice = finalOldPrice;
    }

    public final void setFinalOldPriceUnit(String finalOldPriceUnit) {
        this.finalOldPriceUnit = finalOldPriceUnit;
    }

    public final void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public final void setFinalPriceUnit(String finalPriceUnit) {
        this.finalPriceUnit = finalPriceUnit;
    }

    public final void setFinalTitle(String finalTitle) {
        this.finalTitle = finalTitle;
    }

    public final void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    /**
     * Each getter returns the stored string unchanged. That includes null when the JSON lacked the
     * key, because Gson then leaves the field at its default.
     */
    public final String getButtonText() {
        return buttonText;
    }

    public final void setLicensePrice(String licensePrice) {
        this.licensePrice = licensePrice;
    }

    public final String getContactUsPhone() {
        return contactUsPhone;
    }

    public final void setLicensePriceUnit(String licensePriceUnit) {
        this.licensePriceUnit = licensePriceUnit;
    }

    public final String getContactUsText() {
        return contactUsText;
    }

    public final void setLicenseSubtitle(String licenseSubtitle) {
        this.licenseSubtitle = licenseSubtitle;
    }

    public final String getDemoWarnBackgroundColor() {
        return demoWarnBackgroundColor;
    }

    public final String getDemoWarnColor() {
        return demoWarnColor;
    }

    public final String getDemoWarnText() {
        return demoWarnText;
    }

    public final String getFinalTitle() {
        return finalTitle;
    }

    public final String getDiscountPercent() {
        return discountPercent;
    }

    public final String getDiscountPrice() {
        return discountPrice;
    }

    public final void setLicenseTitle(String licenseTitle) {
        this.licenseTitle = licenseTitle;
    }

    public final String getDiscountPriceTitle() {
        return discountPriceTitle;
    }

    public final String getDiscountPriceUnit() {
        return discountPriceUnit;
    }

    public final void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public final String getFinalOldPrice() {
        return finalOldPrice;
    }

    public final void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public final String getFinalOldPriceUnit() {
        return finalOldPriceUnit;
    }

    public final void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public final String getFinalPrice() {
        return finalPrice;
    }

    public final String getFinalPriceUnit() {
        return finalPriceUnit;
    }

    public final int getOfferId() {
        return offerId;
    }

    public final String getLicensePrice() {
        return licensePrice;
    }

    public final String getLicensePriceUnit() {
        return licensePriceUnit;
    }

    public final String getLicenseSubtitle() {
        return licenseSubtitle;
    }

    public final String getLicenseTitle() {
        return licenseTitle;
    }

    public final String getPageTitle() {
        return pageTitle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order: index and offerId as ints, then the 22 strings. The
     * Parcel constructor reads them back in the same sequence. Because a Parcel holds bare values
     * with no keys, swapping two writeString calls silently swaps those two strings on the
     * receiving side. For example, writing finalPrice before finalTitle would put the price into
     * finalTitle.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeInt(this.offerId);
        dest.writeString(this.licensePriceUnit);
        dest.writeString(this.serviceTitle);
        dest.writeString(this.servicePrice);
        dest.writeString(this.licensePrice);
        dest.writeString(this.pageTitle);
        dest.writeString(this.finalTitle);
        dest.writeString(this.finalPriceUnit);
        dest.writeString(this.finalPrice);
        dest.writeString(this.licenseTitle);
        dest.writeString(this.licenseSubtitle);
        dest.writeString(this.buttonText);
        dest.writeString(this.demoWarnText);
        dest.writeString(this.contactUsText);
        dest.writeString(this.contactUsPhone);
        dest.writeString(this.demoWarnColor);
        dest.writeString(this.demoWarnBackgroundColor);
        dest.writeString(this.discountPercent);
        dest.writeString(this.discountPriceTitle);
        dest.writeString(this.discountPrice);
        dest.writeString(this.discountPriceUnit);
        dest.writeString(this.finalOldPrice);
        dest.writeString(this.finalOldPriceUnit);
    }

    /**
     * Reads the 24 values back in write order and assigns the fields directly, without calling the
     * setters.
     */
    public ServiceOffer(Parcel in) {
        this.index = in.readInt();
        this.offerId = in.readInt();
        this.licensePriceUnit = in.readString();
        this.serviceTitle = in.readString();
        this.servicePrice = in.readString();
        this.licensePrice = in.readString();
        this.pageTitle = in.readString();
        this.finalTitle = in.readString();
        this.finalPriceUnit = in.readString();
        this.finalPrice = in.readString();
        this.licenseTitle = in.readString();
        this.licenseSubtitle = in.readString();
        this.buttonText = in.readString();
        this.demoWarnText = in.readString();
        this.contactUsText = in.readString();
        this.contactUsPhone = in.readString();
        this.demoWarnColor = in.readString();
        this.demoWarnBackgroundColor = in.readString();
        this.discountPercent = in.readString();
        this.discountPriceTitle = in.readString();
        this.discountPrice = in.readString();
        this.discountPriceUnit = in.readString();
        this.finalOldPrice = in.readString();
        this.finalOldPriceUnit = in.readString();
    }

    /**
     * Android finds this static field by its name to rebuild offers. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<ServiceOffer> CREATOR = new Creator<ServiceOffer>() {
        @Override
        public ServiceOffer createFromParcel(Parcel source) {
            return new ServiceOffer(source);
        }

        @Override
        public ServiceOffer[] newArray(int size) {
            return new ServiceOffer[size];
        }
    };
}
