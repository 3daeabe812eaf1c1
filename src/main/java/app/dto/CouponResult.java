/*
 * Result of a coupon check: a boxed Boolean validity flag, null when absent, and a URL string,
 * both read by Gson.
 */
package app.dto;

import com.google.gson.annotations.SerializedName;

public final class CouponResult {
    @SerializedName("valid_coupon")
    private Boolean validCoupon;

    public final Boolean getValidCoupon() {
        return validCoupon;
    }
    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return url;
    }
}
