package app.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A product model's price after an edit: the price and whether it is a discounted one.
 */
public final class PriceInfo {

    @SerializedName("price")
    public double price;

    @SerializedName("use_discount")
    public boolean discounted;

    public double getPrice() {
        return price;
    }

    public boolean isDiscounted() {
        return discounted;
    }
}
