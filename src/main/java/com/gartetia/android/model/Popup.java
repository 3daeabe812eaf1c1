/*
 * Describes a popup to show: its type, image, title and description texts, button text and colors,
 * and a redirect URL from JSON, plus local extraData, position, closable and enabled values. Every
 * field is public and accessed directly. The class is both Parcelable and Serializable, and
 * parceling covers all thirteen fields.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Popup implements Parcelable, Serializable {

	@SerializedName("type")
	public String type;
	@SerializedName("image_media")
	public MediaFile imageMedia;
	@SerializedName("description")
	public String description;
	@SerializedName("title")
	public String title;
	@SerializedName("btn_text")
	public String buttonText;
	@SerializedName("btn_text_color")
	public String buttonTextColor;
	@SerializedName("btn_background_color")
	public String buttonBackgroundColor;
	@SerializedName("sub_description")
	public String subDescription;
	@SerializedName("redirect_url")
	public String redirectUrl;
	public String extraData = null;
	public int position;
	public boolean closable;

	/**
	 * A popup built with the no-argument constructor starts with enabled true and closable false.
	 */
	public boolean enabled = true;

	public Popup() {
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.type);
		dest.writeParcelable(this.imageMedia, flags);
		dest.writeString(this.description);
		dest.writeString(this.title);
		dest.writeString(this.buttonText);
		dest.writeString(this.buttonTextColor);
		dest.writeString(this.buttonBackgroundColor);
		dest.writeString(this.subDescription);
		dest.writeString(this.redirectUrl);
		dest.writeInt(this.position);
		// extraData may be null; writeString accepts null, and readString returns it as null.
		dest.writeString(this.extraData);
		dest.writeByte(this.closable ? (byte) 1 : (byte) 0);
		dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
	}

	/**
	 * Field initializers run before this body, so enabled starts as true and is then overwritten
	 * by the parceled byte. A popup parceled with enabled false comes back false.
	 */
	public Popup(Parcel in) {
		this.type = in.readString();
		this.imageMedia = in.readParcelable(MediaFile.class.getClassLoader());
		this.description = in.readString();
		this.title = in.readString();
		this.buttonText = in.readString();
		this.buttonTextColor = in.readString();
		this.buttonBackgroundColor = in.readString();
		this.subDescription = in.readString();
		this.redirectUrl = in.readString();
		this.position = in.readInt();
		this.extraData = in.readString();
		this.closable = in.readByte() != 0;
		this.enabled = in.readByte() != 0;
	}

	public static final Parcelable.Creator<Popup> CREATOR = new Parcelable.Creator<Popup>() {
		@Override public Popup createFromParcel(Parcel source) {
			return new Popup(source);
		}

		@Override public Popup[] newArray(int size) {
			return new Popup[size];
		}
	};
}
