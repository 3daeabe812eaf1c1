/*
 * Holds a category's id and two title strings read from JSON, plus a position field with no JSON
 * key. It parcels all four values so a category can be passed between Android components.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Category2 implements Parcelable {

	@SerializedName("id")
	private int categoryId;
	@SerializedName("title")
	private String title;
	@SerializedName("title_fa")
	private String titleFa;
	/**
	 * position is public and has no accessor, so callers set and read it directly.
	 */
	public int position;

	public Category2() {
	}

	public int getCategoryId() {
		return categoryId;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleFa() {
		return titleFa;
	}

	@Override public int describeContents() {
		return 0;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleFa(String titleFa) {
		this.titleFa = titleFa;
	}

	/**
	 * position goes first and the constructor reads it first. Both methods must keep the same int,
	 * int, string, string order.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.position);
		dest.writeInt(this.categoryId);
		dest.writeString(this.title);
		dest.writeString(this.titleFa);
	}

	public Category2(Parcel in) {
		this.position = in.readInt();
		this.categoryId = in.readInt();
		this.title = in.readString();
		this.titleFa = in.readString();
	}

	public static final Parcelable.Creator<Category2> CREATOR = new Parcelable.Creator<Category2>() {
		@Override public Category2 createFromParcel(Parcel source) {
			return new Category2(source);
		}

		@Override public Category2[] newArray(int size) {
			return new Category2[size];
		}
	};
}
