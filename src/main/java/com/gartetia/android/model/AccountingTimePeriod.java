/*
 * Describes a reporting period, made of a day count, an id and a title, filled from JSON by Gson
 * or through its setters and passed between components as a Parcelable. The public position field
 * is set directly by callers. It is parcelled first, followed by days, id and title, and the
 * Parcel constructor reads back in that same order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AccountingTimePeriod implements Parcelable {
    public int position;

    @SerializedName("days")
    private int days;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * No-argument constructor for building a period through the setters; numbers start at 0 and
     * title is null.
     */
    public AccountingTimePeriod() {
        super();
    }

    public AccountingTimePeriod(Parcel in) {
        position = in.readInt();
        days = in.readInt();
        id = in.readInt();
        title = in.readString();
    }

    public int getDays() {
        return days;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(days);
        dest.writeInt(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountingTimePeriod> CREATOR = new Creator<AccountingTimePeriod>() {
        @Override
        public AccountingTimePeriod createFromParcel(Parcel in) {
            return new AccountingTimePeriod(in);
        }

        @Override
        public AccountingTimePeriod[] newArray(int size) {
            return new AccountingTimePeriod[size];
        }
    };

    public void setDays(int days) {
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
