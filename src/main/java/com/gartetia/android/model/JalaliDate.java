/*
 * Carries an issuance timestamp, a slash-separated date string and a month name, and can split the
 * string into numeric parts. All three fields are parceled in one fixed order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class JalaliDate implements Parcelable {

	@SerializedName("issuance_timestamp")
	private long issuanceTimestamp;
	@SerializedName("jalali_issuance_at")
	private String jalaliIssuanceAt;
	@SerializedName("month_name")
	private String monthName;

	public JalaliDate(String jalaliIssuanceAt) {
		this.jalaliIssuanceAt = jalaliIssuanceAt;
	}

	public long getIssuanceTimestamp() {
		return issuanceTimestamp;
	}

	public String getJalaliIssuanceAt() {
		return jalaliIssuanceAt;
	}

	public String getMonthName() {
		return monthName;
	}

	@Override public int describeContents() {
		return 0;
	}

	/**
	 * Splits jalaliIssuanceAt on "/" and parses the part at index only when there are exactly
	 * three parts; otherwise it returns -1. For "5/6/7", index 1 gives 6. split drops trailing
	 * empty parts, so "5/6/" gives -1, while "5//7" keeps an empty middle part that makes parseInt
	 * throw. index must be 0 to 2.
	 */
	public int getDatePart(int index) {
		String date[] = jalaliIssuanceAt.split("/");
		if (date.length == 3) {
			return Integer.parseInt(date[index]);
		} else
			return -1;
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.issuanceTimestamp);
		dest.writeString(this.jalaliIssuanceAt);
		dest.writeString(this.monthName);
	}

	public JalaliDate(Parcel in) {
		this.issuanceTimestamp = in.readLong();
		this.jalaliIssuanceAt = in.readString();
		this.monthName = in.readString();
	}

	public static final Parcelable.Creator<JalaliDate> CREATOR = new Parcelable.Creator<JalaliDate>() {
		@Override public JalaliDate createFromParcel(Parcel source) {
			return new JalaliDate(source);
		}

		@Override public JalaliDate[] newArray(int size) {
			return new JalaliDate[size];
		}
	};
}
