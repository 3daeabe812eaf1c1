/*
 * Describes one product line with its prices, stock, discount flags, unit and option values,
 * filled from JSON through Gson keys or through the constructors and setters, and passed between
 * components as a Parcelable. The id, originalPrice and purchasePrice fields are boxed so they can
 * be null, and the parcel marks each of them with a presence byte that the Parcel constructor
 * checks before reading a value. effectivePrice chooses between the discounted and original price
 * from the hasDiscount flag.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class InvoiceProduct implements Parcelable, Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("title")
    private String title;

    /**
     * Boxed like purchasePrice so a missing price is null rather than 0; effectivePrice unboxes it
     * whenever no discount applies.
     */
    @SerializedName("original_price")
    private Long originalPrice;

    @SerializedName("after_discount_price")
    private long afterDiscountPrice;

    @SerializedName("purchase_price")
    private Long purchasePrice;

    /**
     * Stock and sold quantity are doubles, so fractional amounts such as 2.5 are kept.
     */
    @SerializedName("stock")
    private double stock;

    @SerializedName("sold_quantity")
    private double soldQuantity;

    @SerializedName("is_limited")
    private boolean limited;

    @SerializedName("has_discount")
    private boolean hasDiscount;

    @SerializedName("service_description")
    private String serviceDescription;

    @SerializedName("unit")
    private Unit unit;

    @SerializedName("color")
    private String color;

    /**
     * The option objects and their id strings are separate lists, and nothing here keeps the two
     * in step.
     */
    @SerializedName("store_option_values")
    private ArrayList<OptionItem> storeOptionValues;

    @SerializedName("store_option_value_ids")
    private ArrayList<String> storeOptionValueIds;


    /**
     * Returns afterDiscountPrice when hasDiscount is set and originalPrice otherwise; for example,
     * original 1000 and discounted 800 give 800 with the flag and 1000 without it. With the flag
     * clear, the boxed originalPrice is unboxed, so it must not be null or a NullPointerException
     * follows.
     */
    public static long effectivePrice(InvoiceProduct product) {
        if (product.hasDiscount)
            return product.afterDiscountPrice;
        else
            return product.originalPrice;
    }

    /**
     * Runs the eight-argument constructor first, then sets serviceDescription, which that
     * constructor leaves null.
     */
    public InvoiceProduct(Integer id, Long originalPrice, Long purchasePrice, double stock, boolean limited, String serviceDescription, long afterDiscountPrice, boolean hasDiscount, ArrayList<String> itemOptions) {
        this(id, originalPrice, purchasePrice, stock, limited, afterDiscountPrice, hasDiscount, itemOptions);
        this.serviceDescription = serviceDescription;
    }

    /**
     * Stores itemOptions itself as storeOptionValueIds, with no copy; productId, title,
     * soldQuantity, unit, color and storeOptionValues keep their defaults.
     */
    public InvoiceProduct(Integer id, Long originalPrice, Long purchasePrice, double stock, boolean limited, long afterDiscountPrice, boolean hasDiscount, ArrayList<String> itemOptions) {
        super();
        this.storeOptionValueIds = itemOptions;
        this.afterDiscountPrice = afterDiscountPrice;
        this.id = id;
        this.hasDiscount = hasDiscount;
        this.limited = limited;
        this.originalPrice = originalPrice;
        this.purchasePrice = purchasePrice;
        this.stock = stock;
    }

    public InvoiceProduct() {

    }

    public void setOriginalPrice(Long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPurchasePrice(Long purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public long getAfterDiscountPrice() {
        return afterDiscountPrice;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getId() {
        return id;
    }

    public Long getOriginalPrice() {
        return originalPrice;
    }

    public int getProductId() {
        return productId;
    }

    public Long getPurchasePrice() {
        return purchasePrice;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public double getSoldQuantity() {
        return soldQuantity;
    }

    public double getStock() {
        return stock;
    }

    public ArrayList<String> getStoreOptionValueIds() {
        return storeOptionValueIds;
    }

    public ArrayList<OptionItem> getStoreOptionValues() {
        return storeOptionValues;
    }

    public String getTitle() {
        return title;
    }

    public Unit getUnit() {
        return unit;
    }

    public boolean getHasDiscount() {
        return hasDiscount;
    }

    /**
     * Returns true for any nonzero afterDiscountPrice, including negative values, whatever
     * hasDiscount says; effectivePrice looks only at the flag.
     */
    public boolean hasAfterDiscountPrice() {
        return afterDiscountPrice != 0;
    }

    public boolean isLimited() {
        return limited;
    }

    public void setAfterDiscountPrice(long afterDiscountPrice) {
        this.afterDiscountPrice = afterDiscountPrice;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    /**
     * This order must match the Parcel constructor exactly. Each boxed field is preceded by a
     * byte, 0 for null and 1 for present, and only a present value is followed by its number;
     * booleans are written as single bytes, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        dest.writeInt(this.productId);
        dest.writeString(this.title);
        if (this.originalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.originalPrice);
        }
        dest.writeLong(this.afterDiscountPrice);
        if (this.purchasePrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.purchasePrice);
        }
        dest.writeDouble(this.stock);
        dest.writeDouble(this.soldQuantity);
        dest.writeByte(this.limited ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDiscount ? (byte) 1 : (byte) 0);
        dest.writeString(this.serviceDescription);
        dest.writeParcelable(this.unit, flags);
        dest.writeString(this.color);
        // The options travel as a typed OptionItem list and the ids as a string list; the
        // constructor rebuilds them with OptionItem.CREATOR and createStringArrayList.
        dest.writeTypedList(this.storeOptionValues);
        dest.writeStringList(this.storeOptionValueIds);
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    /**
     * Reads the presence byte for id, originalPrice and purchasePrice: 0 leaves the field null and
     * reads nothing more, and any other byte reads the number that follows. For example, byte 1
     * followed by 500 gives originalPrice 500, while byte 0 moves straight on to
     * afterDiscountPrice.
     */
    public InvoiceProduct(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        this.productId = in.readInt();
        this.title = in.readString();
        if (in.readByte() == 0) {
            this.originalPrice = null;
        } else {
            this.originalPrice = in.readLong();
        }
        this.afterDiscountPrice = in.readLong();
        if (in.readByte() == 0) {
            this.purchasePrice = null;
        } else {
            this.purchasePrice = in.readLong();
        }
        this.stock = in.readDouble();
        this.soldQuantity = in.readDouble();
        this.limited = in.readByte() != 0;
        this.hasDiscount = in.readByte() != 0;
        this.serviceDescription = in.readString();
        this.unit = in.readParcelable(Unit.class.getClassLoader());
        this.color = in.readString();
        this.storeOptionValues = in.createTypedArrayList(OptionItem.CREATOR);
        this.storeOptionValueIds = in.createStringArrayList();
    }

    public static final Creator<InvoiceProduct> CREATOR = new Creator<InvoiceProduct>() {
        @Override
        public InvoiceProduct createFromParcel(Parcel source) {
            return new InvoiceProduct(source);
        }

        @Override
        public InvoiceProduct[] newArray(int size) {
            return new InvoiceProduct[size];
        }
    };

    // The model sheet's name for the model id it matches models by.
    public Integer getKey() {
        return getId();
    }

    // The model's stock as the model sheet shows it (ProductModelView.updateModel formats it so too).
    public String getStockText() {
        // For example, stock 3.0 shows as "3", 2.5 as "2.5" and 1.256 as "1.26"; the pattern keeps
        // at most two decimals, drops trailing zeros and uses the default locale's symbols.
        return new java.text.DecimalFormat("#.##").format(getStock());
    }

    // The product model sheets' names for the stock and its limited flag (a PriceInfo's price and discounted, as InvoiceItemEditSheet shows them).
    public void setPrice(double stock) {
        // Forwards to setStock, so the value reads back through getStock and getStockText.
        setStock(stock);
    }

    /**
     * Forwards to setLimited; the value reads back through isLimited and is parcelled as the
     * limited byte.
     */
    public void setUseDiscount(boolean limited) {
        setLimited(limited);
    }
}
