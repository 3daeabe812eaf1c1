/*
 * Holds a category that Gson maps from the JSON keys id, name and placeholder_media, plus the
 * unannotated description and position fields, and passes it between components as a Parcelable.
 * The Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.launch.UiUtils;

import com.google.gson.annotations.SerializedName;

public final class Category implements Parcelable {
	public static final Creator<Category> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel in) {
			return new Category(in);
		}

		@Override
		public final Object[] newArray(int size) {
			return new Category[size];
		}
	};
	@SerializedName(value="id")
	private int categoryId;
	public String description;
	@SerializedName(value="name")
	private String name;
	public int position;
	@SerializedName(value="placeholder_media")
	private MediaFile placeholderMedia;

	public Category() {
	}

	public final int getCategoryId() {
		return this.categoryId;
	}

	/**
	 * Hands the nested MediaFile straight to UiUtils.getMediaUrl, which builds the URL; nothing is
	 * cached here. The field stays null when the JSON has no placeholder_media key, and that null
	 * is passed on as is.
	 */
	public final String getPlaceholderMediaUrl() {
		return UiUtils.getMediaUrl(this.placeholderMedia);
	}

	public final String getName() {
		return this.name;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public final void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public final void setName(String name) {
		this.name = name;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Fields are written as position, id, name, description, then media. Reordering only this
		// side shifts every later read in the constructor.
		dest.writeInt(this.position);
		dest.writeInt(this.categoryId);
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeParcelable(this.placeholderMedia, flags);
	}

	public Category(Parcel in) {
		this.position = in.readInt();
		this.categoryId = in.readInt();
		this.name = in.readString();
		this.description = in.readString();
		this.placeholderMedia = (MediaFile)in.readParcelable(MediaFile.class.getClassLoader());
	}
}
