package app.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * JSON body of storeValueCombinator: the product, the price, discount and stock given to every
 * combination, and the enabled values of each store option. Null boxed values are left out.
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
    @SerializedName("discount_price")
    private Long discountPrice;

    public final void setDiscountPrice(Long discountPrice) {
        this.discountPrice = discountPrice;
    }
    @SerializedName("stock")
    private long stock;

    public final void setStock(long stock) {
        this.stock = stock;
    }
    @SerializedName("options")
    private ArrayList<OptionCombination> options;

    public final void setOptions(ArrayList<OptionCombination> options) {
        this.options = options;
    }
}
