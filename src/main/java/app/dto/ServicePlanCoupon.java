/*
 * Gson reads a service plan's coupon-applied prices into five string fields, each returned as is
 * by its getter; a key missing from the response leaves that field null. Nothing here parses,
 * checks or formats the values.
 */
package app.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A service plan's prices after a coupon, as display texts.
 */
public final class ServicePlanCoupon {
    @SerializedName("final_price")
    private String finalPrice;

    public final String getFinalPrice() {
        return finalPrice;
    }
    @SerializedName("discount_title")
    private String discountTitle;

    public final String getDiscountTitle() {
        return discountTitle;
    }
    @SerializedName("final_old_price")
    private String finalOldPrice;

    public final String getFinalOldPrice() {
        return finalOldPrice;
    }
    @SerializedName("final_price_title")
    private String finalPriceTitle;

    public final String getFinalPriceTitle() {
        return finalPriceTitle;
    }
    /**
     * Kept as the raw string sent; no URL check is made here.
     */
    @SerializedName("icon_url")
    private String iconUrl;

    public final String getIconUrl() {
        return iconUrl;
    }
}
