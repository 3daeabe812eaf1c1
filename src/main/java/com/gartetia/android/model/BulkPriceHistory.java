/*
 * Holds one group price edit's id, title, creation time text and count of changed product models.
 * Gson reads it from JSON, and it travels between screens as a Parcelable.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One group price edit in the history: its title, when it was made and how many product models it
 * changed. Passed to the detail screen as the "historyBulkPrice" extra.
 */
public final class BulkPriceHistory implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("jalali_created_at")
    private String jalaliCreatedAt;
    @SerializedName("changes_count")
    private int changesCount;

    /**
     * Reads the fields in the same order writeToParcel writes them: id, title, jalaliCreatedAt,
     * changesCount. Changing one order without the other shifts every later field.
     */
    public BulkPriceHistory(Parcel in) {
        id = in.readInt();
        title = in.readString();
        jalaliCreatedAt = in.readString();
        changesCount = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getJalaliCreatedAt() {
        return jalaliCreatedAt;
    }

    public int getChangesCount() {
        return changesCount;
    }

    /**
     * No file descriptors are held, so no flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(jalaliCreatedAt);
        dest.writeInt(changesCount);
    }

    /**
     * Android rebuilds the object from a Parcel through CREATOR, for example when an intent extra
     * is read. newArray gives typed arrays.
     */
    public static final Creator<BulkPriceHistory> CREATOR = new Creator<BulkPriceHistory>() {
        @Override
        public BulkPriceHistory createFromParcel(Parcel in) {
            return new BulkPriceHistory(in);
        }

        @Override
        public BulkPriceHistory[] newArray(int size) {
            return new BulkPriceHistory[size];
        }
    };
}
