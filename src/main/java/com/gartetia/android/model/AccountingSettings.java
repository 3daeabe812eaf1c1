/*
 * Holds one sales and cost report, read from JSON through the Gson key names with a nested
 * SalesSummary, and carries it between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel move the ten fields in one fixed order, so any field that is added, removed or
 * reordered has to change in both places or later reads land on the wrong values. Nothing here
 * computes a total: totalProfit and totalCost stay exactly what the source supplied.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AccountingSettings implements Parcelable {

    /**
     * Money totals are whole long amounts in whatever unit the JSON uses; a missing key leaves 0.
     */
    @SerializedName("total_sale_price")
    private long totalSalePrice;

    @SerializedName("stats")
    private SalesSummary stats;

    @SerializedName("type")
    private String type;

    @SerializedName("total_sales_website")
    private long totalSalesWebsite;

    @SerializedName("total_packaging_cost")
    private long totalPackagingCost;

    @SerializedName("invoice_count")
    private int invoiceCount;

    @SerializedName("total_profit")
    private long totalProfit;

    @SerializedName("total_buy_price")
    private long totalBuyPrice;

    @SerializedName("total_shipping_cost")
    private long totalShippingCost;

    @SerializedName("total_cost")
    private long totalCost;

    /**
     * Reads a long, the nested SalesSummary, a string, three longs, an int and three longs, which
     * is the order writeToParcel writes; a mismatch shifts every later field.
     */
    public AccountingSettings(Parcel in) {
        totalSalePrice = in.readLong();
        // SalesSummary's class loader lets the parcel find the nested object's class when it
        // rebuilds it.
        stats = in.readParcelable(SalesSummary.class.getClassLoader());
        type = in.readString();
        totalSalesWebsite = in.readLong();
        totalPackagingCost = in.readLong();
        invoiceCount = in.readInt();
        totalProfit = in.readLong();
        totalBuyPrice = in.readLong();
        totalShippingCost = in.readLong();
        totalCost = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(totalSalePrice);
        dest.writeParcelable(stats, flags);
        dest.writeString(type);
        dest.writeLong(totalSalesWebsite);
        dest.writeLong(totalPackagingCost);
        dest.writeInt(invoiceCount);
        dest.writeLong(totalProfit);
        dest.writeLong(totalBuyPrice);
        dest.writeLong(totalShippingCost);
        dest.writeLong(totalCost);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds single instances and arrays from a Parcel through this field, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<AccountingSettings> CREATOR = new Creator<AccountingSettings>() {
        @Override
        public AccountingSettings createFromParcel(Parcel in) {
            return new AccountingSettings(in);
        }

        @Override
        public AccountingSettings[] newArray(int size) {
            return new AccountingSettings[size];
        }
    };

    public int getInvoiceCount() {
        return invoiceCount;
    }

    public SalesSummary getStats() {
        return stats;
    }

    public long getTotalBuyPrice() {
        return totalBuyPrice;
    }

    public long getTotalCost() {
        return totalCost;
    }

    public long getTotalPackagingCost() {
        return totalPackagingCost;
    }

    public long getTotalProfit() {
        return totalProfit;
    }

    public long getTotalSalePrice() {
        return totalSalePrice;
    }

    public long getTotalSalesWebsite() {
        return totalSalesWebsite;
    }

    public long getTotalShippingCost() {
        return totalShippingCost;
    }

    public String getType() {
        return type;
    }
}
