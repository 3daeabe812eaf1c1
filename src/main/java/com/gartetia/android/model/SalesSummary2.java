/*
 * Carries two sales totals, total_buy and total_profit, as longs read from JSON and passed between
 * components as a Parcelable. Both are written and read with writeLong and readLong in the same
 * order, buy then profit; because both values have the same type, reading them swapped would raise
 * no error and only give wrong numbers.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class SalesSummary2 implements Parcelable {
    public static final Parcelable.Creator<SalesSummary2> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SalesSummary2(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SalesSummary2[size];
        }
    };
    @SerializedName("total_buy")
    private long totalBuy;
    @SerializedName("total_profit")
    private long totalProfit;

    public SalesSummary2(Parcel parcel) {
        this.totalBuy = parcel.readLong();
        this.totalProfit = parcel.readLong();
    }

    public final long getTotalBuy() {
        return this.totalBuy;
    }

    public final long getTotalProfit() {
        return this.totalProfit;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.totalBuy);
        parcel.writeLong(this.totalProfit);
    }
}
