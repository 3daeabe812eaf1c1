/*
 * Holds a server-sent set of checksum strings, one per category of reference data such as units,
 * currencies and banks, plus a numeric version. Gson fills the private fields from the snake_case
 * JSON keys given in each annotation, and the setters and getters read and replace them one at a
 * time with no checks, so any value may be null or empty. The object can also cross Android
 * component boundaries as a Parcelable: writeToParcel and the Parcel constructor stream the
 * version first and then all twenty-one checksums in one fixed order, which the two methods must
 * keep in step.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Final, so the Parcel constructor and CREATOR always build exactly this type; the class only
 * carries the checksums and never compares them.
 */
public final class ChecksumSet implements Parcelable {

    /**
     * Each checksum field starts as null and stays null when its key is missing from the JSON,
     * since Gson only assigns the keys it finds; a null passes through the Parcel as a null string
     * and comes back as null.
     */
    @SerializedName("product_types_checksum")
    private String productTypesChecksum;

    @SerializedName("invoice_statuses_checksum")
    private String invoiceStatusesChecksum;

    @SerializedName("upload_settings_checksum")
    private String uploadSettingsChecksum;

    @SerializedName("tooltips_checksum")
    private String tooltipsChecksum;

    @SerializedName("invoice_sorts_checksum")
    private String invoiceSortsChecksum;

    @SerializedName("accounting_time_periods_checksum")
    private String accountingTimePeriodsChecksum;

    @SerializedName("image_settings_checksum")
    private String imageSettingsChecksum;

    @SerializedName("social_medias_checksum")
    private String socialMediasChecksum;

    @SerializedName("payment_methods_checksum")
    private String paymentMethodsChecksum;

    @SerializedName("stock_statuses_checksum")
    private String stockStatusesChecksum;

    @SerializedName("faqs_checksum")
    private String faqsChecksum;

    @SerializedName("app_texts_checksum")
    private String appTextsChecksum;

    @SerializedName("about_us_checksum")
    private String aboutUsChecksum;

    @SerializedName("invoice_types_checksum")
    private String invoiceTypesChecksum;

    @SerializedName("units_checksum")
    private String unitsChecksum;

    @SerializedName("tracking_statuses_checksum")
    private String trackingStatusesChecksum;

    @SerializedName("product_sorts_checksum")
    private String productSortsChecksum;

    @SerializedName("banks_checksum")
    private String banksChecksum;

    @SerializedName("currencies_checksum")
    private String currenciesChecksum;

    @SerializedName("contact_us_checksum")
    private String contactUsChecksum;

    @SerializedName("permissions_checksum")
    private String permissionsChecksum;

    /**
     * Has no annotation, so Gson maps it by its own field name, version. It stays 0 when that key
     * is absent and, unlike the checksums, is public and is the first value written to the Parcel.
     */
    public int version;

    /**
     * Leaves every checksum null and version 0; Gson or the setters fill the fields afterwards.
     */
    public ChecksumSet() {
    }

    /**
     * Each setter stores the given reference as is, with no null or format check, and touches only
     * its own field.
     */
    public void setAboutUsChecksum(String aboutUsChecksum) {
        this.aboutUsChecksum = aboutUsChecksum;
    }

    public void setAccountingTimePeriodsChecksum(String accountingTimePeriodsChecksum) {
        this.accountingTimePeriodsChecksum = accountingTimePeriodsChecksum;
    }

    public void setAppTextsChecksum(String appTextsChecksum) {
        this.appTextsChecksum = appTextsChecksum;
    }

    public void setBanksChecksum(String banksChecksum) {
        this.banksChecksum = banksChecksum;
    }

    public void setContactUsChecksum(String contactUsChecksum) {
        this.contactUsChecksum = contactUsChecksum;
    }

    public void setCurrenciesChecksum(String currenciesChecksum) {
        this.currenciesChecksum = currenciesChecksum;
    }

    public void setFaqsChecksum(String faqsChecksum) {
        this.faqsChecksum = faqsChecksum;
    }

    public void setImageSettingsChecksum(String imageSettingsChecksum) {
        this.imageSettingsChecksum = imageSettingsChecksum;
    }

    public void setInvoiceSortsChecksum(String invoiceSortsChecksum) {
        this.invoiceSortsChecksum = invoiceSortsChecksum;
    }

    public void setInvoiceStatusesChecksum(String invoiceStatusesChecksum) {
        this.invoiceStatusesChecksum = invoiceStatusesChecksum;
    }

    public void setInvoiceTypesChecksum(String invoiceTypesChecksum) {
        this.invoiceTypesChecksum = invoiceTypesChecksum;
    }

    public void setPaymentMethodsChecksum(String paymentMethodsChecksum) {
        this.paymentMethodsChecksum = paymentMethodsChecksum;
    }

    public void setPermissionsChecksum(String permissionsChecksum) {
        this.permissionsChecksum = permissionsChecksum;
    }

    public void setProductSortsChecksum(String productSortsChecksum) {
        this.productSortsChecksum = productSortsChecksum;
    }

    public void setProductTypesChecksum(String productTypesChecksum) {
        this.productTypesChecksum = productTypesChecksum;
    }

    public void setSocialMediasChecksum(String socialMediasChecksum) {
        this.socialMediasChecksum = socialMediasChecksum;
    }

    public void setStockStatusesChecksum(String stockStatusesChecksum) {
        this.stockStatusesChecksum = stockStatusesChecksum;
    }

    public void setTooltipsChecksum(String tooltipsChecksum) {
        this.tooltipsChecksum = tooltipsChecksum;
    }

    /**
     * Each getter returns the stored string unchanged, so callers must handle null for any key the
     * server did not send.
     */
    public String getAboutUsChecksum() {
        return aboutUsChecksum;
    }

    public void setTrackingStatusesChecksum(String trackingStatusesChecksum) {
        this.trackingStatusesChecksum = trackingStatusesChecksum;
    }

    public String getAccountingTimePeriodsChecksum() {
        return accountingTimePeriodsChecksum;
    }

    public void setUnitsChecksum(String unitsChecksum) {
        this.unitsChecksum = unitsChecksum;
    }

    public String getAppTextsChecksum() {
        return appTextsChecksum;
    }

    public void setUploadSettingsChecksum(String uploadSettingsChecksum) {
        this.uploadSettingsChecksum = uploadSettingsChecksum;
    }

    public String getBanksChecksum() {
        return banksChecksum;
    }

    public String getContactUsChecksum() {
        return contactUsChecksum;
    }

    public String getCurrenciesChecksum() {
        return currenciesChecksum;
    }

    public String getFaqsChecksum() {
        return faqsChecksum;
    }

    public String getImageSettingsChecksum() {
        return imageSettingsChecksum;
    }

    public String getInvoiceSortsChecksum() {
        return invoiceSortsChecksum;
    }

    public String getInvoiceStatusesChecksum() {
        return invoiceStatusesChecksum;
    }

    public String getInvoiceTypesChecksum() {
        return invoiceTypesChecksum;
    }

    public String getPaymentMethodsChecksum() {
        return paymentMethodsChecksum;
    }

    public String getPermissionsChecksum() {
        return permissionsChecksum;
    }

    public String getProductSortsChecksum() {
        return productSortsChecksum;
    }

    public String getProductTypesChecksum() {
        return productTypesChecksum;
    }

    public String getSocialMediasChecksum() {
        return socialMediasChecksum;
    }

    public String getStockStatusesChecksum() {
        return stockStatusesChecksum;
    }

    public String getTooltipsChecksum() {
        return tooltipsChecksum;
    }

    public String getTrackingStatusesChecksum() {
        return trackingStatusesChecksum;
    }

    public String getUnitsChecksum() {
        return unitsChecksum;
    }

    public String getUploadSettingsChecksum() {
        return uploadSettingsChecksum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The version is written as the first int and the Parcel constructor reads it first too;
        // moving either line would shift every later value into the wrong field.
        dest.writeInt(this.version);
        // The checksums follow the field declaration order, not the setter or getter order. A new
        // checksum must be added at the same position both here and in the Parcel constructor.
        dest.writeString(this.productTypesChecksum);
        dest.writeString(this.invoiceStatusesChecksum);
        dest.writeString(this.uploadSettingsChecksum);
        dest.writeString(this.tooltipsChecksum);
        dest.writeString(this.invoiceSortsChecksum);
        dest.writeString(this.accountingTimePeriodsChecksum);
        dest.writeString(this.imageSettingsChecksum);
        dest.writeString(this.socialMediasChecksum);
        dest.writeString(this.paymentMethodsChecksum);
        dest.writeString(this.stockStatusesChecksum);
        dest.writeString(this.faqsChecksum);
        dest.writeString(this.appTextsChecksum);
        dest.writeString(this.aboutUsChecksum);
        dest.writeString(this.invoiceTypesChecksum);
        dest.writeString(this.unitsChecksum);
        dest.writeString(this.trackingStatusesChecksum);
        dest.writeString(this.productSortsChecksum);
        dest.writeString(this.banksChecksum);
        dest.writeString(this.currenciesChecksum);
        dest.writeString(this.contactUsChecksum);
        dest.writeString(this.permissionsChecksum);
    }

    /**
     * Rebuilds an instance by reading exactly what writeToParcel wrote, in the same order: one
     * int, then twenty-one strings. Reading one value too few or too many would misalign
     * everything after that point.
     */
    public ChecksumSet(Parcel in) {
        this.version = in.readInt();
        this.productTypesChecksum = in.readString();
        this.invoiceStatusesChecksum = in.readString();
        this.uploadSettingsChecksum = in.readString();
        this.tooltipsChecksum = in.readString();
        this.invoiceSortsChecksum = in.readString();
        this.accountingTimePeriodsChecksum = in.readString();
        this.imageSettingsChecksum = in.readString();
        this.socialMediasChecksum = in.readString();
        this.paymentMethodsChecksum = in.readString();
        this.stockStatusesChecksum = in.readString();
        this.faqsChecksum = in.readString();
        this.appTextsChecksum = in.readString();
        this.aboutUsChecksum = in.readString();
        this.invoiceTypesChecksum = in.readString();
        this.unitsChecksum = in.readString();
        this.trackingStatusesChecksum = in.readString();
        this.productSortsChecksum = in.readString();
        this.banksChecksum = in.readString();
        this.currenciesChecksum = in.readString();
        this.contactUsChecksum = in.readString();
        this.permissionsChecksum = in.readString();
    }

    /**
     * Android finds this static field by its exact name to unmarshal ChecksumSet objects and
     * arrays from a Parcel.
     */
    public static final Creator<ChecksumSet> CREATOR = new Creator<ChecksumSet>() {
        @Override
        public ChecksumSet createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new ChecksumSet(source);
        }

        @Override
        public ChecksumSet[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel machinery to fill.
            return new ChecksumSet[size];
        }
    };
}
