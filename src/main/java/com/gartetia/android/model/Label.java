/*
 * Holds a label's id, title, subtitle and color string from JSON, plus a position field without a
 * JSON key. It parcels all five values so a label can be passed between Android components.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Label implements Parcelable {

	@SerializedName("color")
	private String color;
	@SerializedName("subtitle")
	private String subtitle;
	@SerializedName("id")
	private int labelId;
	@SerializedName("title")
	private String title;
	/**
	 * Public and without a JSON key, but still written to and read from the parcel.
	 */
	public int position;

	public Label() {
	}

	public String getColor() {
		return color;
	}

	public int getLabelId() {
		return labelId;
	}

	public String getSubtitle() {
		return subtitle;
	}

	@Override public int describeContents() {
		return 0;
	}

	public String getTitle() {
		return title;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setLabelId(int labelId) {
		this.labelId = labelId;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The layout is int, string, string, int, string, and the Parcel constructor mirrors it.
	 * Swapping the two ints or any two strings on one side only would not fail; it would load
	 * values into the wrong fields.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.position);
		dest.writeString(this.color);
		dest.writeString(this.subtitle);
		dest.writeInt(this.labelId);
		dest.writeString(this.title);
	}

	public Label(Parcel in) {
		this.position = in.readInt();
		this.color = in.readString();
		this.subtitle = in.readString();
		this.labelId = in.readInt();
		this.title = in.readString();
	}

	public static final Parcelable.Creator<Label> CREATOR = new Parcelable.Creator<Label>() {
		@Override public Label createFromParcel(Parcel source) {
			return new Label(source);
		}

		@Override public Label[] newArray(int size) {
			return new Label[size];
		}
	};
}
