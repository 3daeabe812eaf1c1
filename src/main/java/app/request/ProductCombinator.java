package app.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * JSON body of storeValueCombinator: the product, the price, buy price and discounted price (0: none)
 * given to every combination, and the enabled values of each store option. Null boxed values are left out.
 */
public final class ProductCombinator {
    @SerializedName("product_id")
    private int productId;

    public final void setProductId(int productId) {
        this.productId = productId;
    }
    @SerializedName("price")
    private Long price;

    public final void setPrice(Long price) {
        this.price = price;
    }
    @SerializedName("purchase_price")
    private Long purchasePrice;

    public final void setPurchasePrice(Long purchasePrice) {
        this.purchasePrice = purchasePrice;
    }
    @SerializedName("after_discount_price")
    private long afterDiscountPrice;

    public final void setAfterDiscountPrice(long afterDiscountPrice) {
        this.afterDiscountPrice = afterDiscountPrice;
    }
    @SerializedName("options")
    private ArrayList<OptionCombination> options;

    public final void setOptions(ArrayList<OptionCombination> options) {
        this.options = options;
    }
}
