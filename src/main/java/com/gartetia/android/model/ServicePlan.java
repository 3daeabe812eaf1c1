/*
 * Holds one plan's display texts, with every price kept as a ready-made string rather than a
 * number, plus three MediaFile images, read from JSON through Gson and passed between components
 * as a Parcelable. The fields form a list group (per-month price, old price, unit, text, button
 * and discount title) and an invoice group under the invoice_ keys. The parcel order differs from
 * the declaration order, so writeToParcel and the Parcel constructor must change together. The
 * alias methods at the end only forward to the plain getters.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ServicePlan implements Parcelable, Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * Prices are strings exactly as the JSON gives them, and nothing here parses or formats them,
     * so a caller that wants to compute with them must convert them itself.
     */
    @SerializedName("old_per_month_price")
    private String oldPerMonthPrice;

    @SerializedName("per_month_price")
    private String perMonthPrice;

    @SerializedName("per_month_unit")
    private String perMonthUnit;

    @SerializedName("per_month_text")
    private String perMonthText;

    @SerializedName("button_text")
    private String buttonText;

    @SerializedName("discount_title")
    private String discountTitle;

    @SerializedName("invoice_title")
    private String invoiceTitle;

    @SerializedName("invoice_subtitle")
    private String invoiceSubtitle;

    @SerializedName("invoice_old_per_month_price")
    private String invoiceOldPerMonthPrice;

    @SerializedName("invoice_per_month_price")
    private String invoicePerMonthPrice;

    @SerializedName("invoice_per_month_text")
    private String invoicePerMonthText;

    @SerializedName("invoice_per_month_unit")
    private String invoicePerMonthUnit;

    @SerializedName("invoice_old_final_price")
    private String invoiceOldFinalPrice;

    @SerializedName("invoice_final_price_unit")
    private String invoiceFinalPriceUnit;

    @SerializedName("invoice_final_price_title")
    private String invoiceFinalPriceTitle;

    @SerializedName("invoice_final_price")
    private String invoiceFinalPrice;

    @SerializedName("invoice_button_text")
    private String invoiceButtonText;

    /**
     * The three images are nested MediaFile parcelables and are the last three items in the
     * parcel.
     */
    @SerializedName("invoice_background_media")
    private MediaFile invoiceBackgroundMedia;

    @SerializedName("invoice_header_media")
    private MediaFile invoiceHeaderMedia;

    @SerializedName("disabled_coupon_media")
    private MediaFile disabledCouponMedia;


    /**
     * No-argument constructor: every string and image starts null and id starts at 0.
     */
    public ServicePlan() {
    }

    public String getTitle() {
        return title;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Reads id, then eighteen strings, then three images, in the exact sequence writeToParcel uses
     * rather than the declaration order. Because every string slot looks alike, a swap between the
     * two methods would not fail; it would silently put one text, such as the invoice title, into
     * another field.
     */
    public ServicePlan(Parcel in) {
        id = in.readInt();
        title = in.readString();
        perMonthText = in.readString();
        invoiceOldFinalPrice = in.readString();
        invoiceTitle = in.readString();
        perMonthUnit = in.readString();
        oldPerMonthPrice = in.readString();
        invoiceSubtitle = in.readString();
        invoicePerMonthPrice = in.readString();
        invoiceFinalPriceUnit = in.readString();
        invoicePerMonthText = in.readString();
        invoiceFinalPriceTitle = in.readString();
        discountTitle = in.readString();
        perMonthPrice = in.readString();
        invoicePerMonthUnit = in.readString();
        buttonText = in.readString();
        invoiceFinalPrice = in.readString();
        invoiceOldPerMonthPrice = in.readString();
        invoiceButtonText = in.readString();
        // Each image is rebuilt with MediaFile's class loader, in the order background, header,
        // disabled coupon.
        invoiceBackgroundMedia = in.readParcelable(MediaFile.class.getClassLoader());
        invoiceHeaderMedia = in.readParcelable(MediaFile.class.getClassLoader());
        disabledCouponMedia = in.readParcelable(MediaFile.class.getClassLoader());
    }

    /**
     * Writes id, then the eighteen strings in the sequence the Parcel constructor reads them, then
     * the three images; keep both sequences identical when adding a field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(perMonthText);
        dest.writeString(invoiceOldFinalPrice);
        dest.writeString(invoiceTitle);
        dest.writeString(perMonthUnit);
        dest.writeString(oldPerMonthPrice);
        dest.writeString(invoiceSubtitle);
        dest.writeString(invoicePerMonthPrice);
        dest.writeString(invoiceFinalPriceUnit);
        dest.writeString(invoicePerMonthText);
        dest.writeString(invoiceFinalPriceTitle);
        dest.writeString(discountTitle);
        dest.writeString(perMonthPrice);
        dest.writeString(invoicePerMonthUnit);
        dest.writeString(buttonText);
        dest.writeString(invoiceFinalPrice);
        dest.writeString(invoiceOldPerMonthPrice);
        dest.writeString(invoiceButtonText);
        dest.writeParcelable(invoiceBackgroundMedia, flags);
        dest.writeParcelable(invoiceHeaderMedia, flags);
        dest.writeParcelable(disabledCouponMedia, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's factory for rebuilding plans and plan arrays from a Parcel.
     */
    public static final Creator<ServicePlan> CREATOR = new Creator<ServicePlan>() {
        @Override
        public ServicePlan createFromParcel(Parcel in) {
            return new ServicePlan(in);
        }

        @Override
        public ServicePlan[] newArray(int size) {
            return new ServicePlan[size];
        }
    };

    public MediaFile getDisabledCouponMedia() {
        return disabledCouponMedia;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public int getId() {
        return id;
    }

    public MediaFile getInvoiceBackgroundMedia() {
        return invoiceBackgroundMedia;
    }

    public String getInvoiceButtonText() {
        return invoiceButtonText;
    }

    public String getInvoiceFinalPrice() {
        return invoiceFinalPrice;
    }

    public String getInvoiceFinalPriceTitle() {
        return invoiceFinalPriceTitle;
    }

    public String getInvoiceFinalPriceUnit() {
        return invoiceFinalPriceUnit;
    }

    public MediaFile getInvoiceHeaderMedia() {
        return invoiceHeaderMedia;
    }

    public String getInvoiceOldFinalPrice() {
        return invoiceOldFinalPrice;
    }

    public String getInvoiceOldPerMonthPrice() {
        return invoiceOldPerMonthPrice;
    }

    public String getInvoicePerMonthPrice() {
        return invoicePerMonthPrice;
    }

    public String getInvoicePerMonthText() {
        return invoicePerMonthText;
    }

    public String getInvoicePerMonthUnit() {
        return invoicePerMonthUnit;
    }

    public String getInvoiceSubtitle() {
        return invoiceSubtitle;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getOldPerMonthPrice() {
        return oldPerMonthPrice;
    }

    public String getPerMonthPrice() {
        return perMonthPrice;
    }

    public String getPerMonthText() {
        return perMonthText;
    }

    public String getPerMonthUnit() {
        return perMonthUnit;
    }

    // Names the plan list's adapter reads: the same per-month texts.
    public String getOldPrice() {
        return getOldPerMonthPrice();
    }

    /**
     * Returns the list button text, not invoice_button_text.
     */
    public String getButtonTitle() {
        return getButtonText();
    }

    /**
     * Returns the same value as getPerMonthPrice; getPricePerMonth below returns the invoice
     * per-month price instead, so these two similar names read different fields.
     */
    public String getPrice() {
        return getPerMonthPrice();
    }

    public String getMonthlyText() {
        return getPerMonthText();
    }

    /**
     * Returns per_month_unit; the invoice unit comes from getPerMonthUnitTitle.
     */
    public String getPriceUnit() {
        return getPerMonthUnit();
    }

    // Names the invoice screen (ServiceChargeDetailFragment) reads: the invoice_* texts and images.
    public MediaFile getDiscountIcon() {
        // Maps to disabled_coupon_media, the only image outside the invoice_ keys.
        return getDisabledCouponMedia();
    }

    public MediaFile getBackgroundImage() {
        return getInvoiceBackgroundMedia();
    }

    public MediaFile getHeaderImage() {
        return getInvoiceHeaderMedia();
    }

    /**
     * Despite the near-identical name, this returns invoice_per_month_unit, while getPerMonthUnit
     * returns per_month_unit.
     */
    public String getPerMonthUnitTitle() {
        return getInvoicePerMonthUnit();
    }

    public String getFinalUnitTitle() {
        return getInvoiceFinalPriceUnit();
    }

    public String getSubTitle() {
        return getInvoiceSubtitle();
    }

    /**
     * Returns invoice_per_month_text, whereas getPerMonthText returns per_month_text.
     */
    public String getPerMonthPriceTitle() {
        return getInvoicePerMonthText();
    }

    public String getFinalPriceTitle() {
        return getInvoiceFinalPriceTitle();
    }

    /**
     * Returns the invoice old per-month price; getOldPrice returns the list one.
     */
    public String getOldPricePerMonth() {
        return getInvoiceOldPerMonthPrice();
    }

    /**
     * Returns invoice_old_final_price, the earlier figure that goes beside getFinalPrice's
     * invoice_final_price.
     */
    public String getFinalOldPrice() {
        return getInvoiceOldFinalPrice();
    }

    public String getFinalPrice() {
        return getInvoiceFinalPrice();
    }

    /**
     * Returns invoice_per_month_price, unlike the similarly named getPerMonthPrice and getPrice,
     * which both return per_month_price.
     */
    public String getPricePerMonth() {
        return getInvoicePerMonthPrice();
    }
}
