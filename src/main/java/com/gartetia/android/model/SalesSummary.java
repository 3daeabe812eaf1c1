/*
 * Carries two lists of TitleValue entries, one under the JSON key sale and one under profit. Gson
 * fills them, and the getters return them as stored, possibly null.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SalesSummary implements Parcelable {

    @SerializedName("sale")
    private List<TitleValue> sale;

    @SerializedName("profit")
    private List<TitleValue> profit;

    /**
     * Returns the field itself, so callers share the same list that Gson created.
     */
    public List<TitleValue> getProfit() {
        return profit;
    }

    public List<TitleValue> getSale() {
        return sale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<SalesSummary> CREATOR = new Parcelable.Creator<SalesSummary>() {
        @Override
        public SalesSummary createFromParcel(Parcel source) {
            return new SalesSummary();
        }

        @Override
        public SalesSummary[] newArray(int size) {
            return new SalesSummary[size];
        }
    };
}
