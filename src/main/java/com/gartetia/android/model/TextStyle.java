/*
 * Describes styled text that Gson maps and that moves as a Parcelable or through Java
 * serialization: the text, a color string, an optional font size and an optional bold flag. Boxed
 * Float and Boolean keep missing values as null. The parcel therefore encodes each of them with a
 * leading byte, which the Parcel constructor decodes in the same order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TextStyle implements Parcelable, Serializable {
	public static final Creator<TextStyle> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel in) {
			return new TextStyle(in);
		}

		@Override
		public final Object[] newArray(int size) {
			return new TextStyle[size];
		}
	};
	@SerializedName(value="bold")
	private Boolean bold;
	@SerializedName(value="color")
	private String color;
	@SerializedName(value="font_size")
	private Float fontSize;
	@SerializedName(value="text")
	private String text;

	public TextStyle() {
	}

	public final Boolean getBold() {
		return this.bold;
	}

	public final String getColor() {
		return this.color;
	}

	public final Float getFontSize() {
		return this.fontSize;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public final String getText() {
		return this.text;
	}

	public final void setBold(Boolean bold) {
		this.bold = bold;
	}

	public final void setColor(String color) {
		this.color = color;
	}

	public final void setFontSize(Float fontSize) {
		this.fontSize = fontSize;
	}

	public final void setText(String text) {
		this.text = text;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.text);
		dest.writeString(this.color);
		// presence flag before the optional font size
		if (this.fontSize == null) {
			dest.writeByte((byte)0);
		} else {
			dest.writeByte((byte)1);
			dest.writeFloat(this.fontSize.floatValue());
		}
		// nullable flag: 0 = null, 1 = true, 2 = false
		Boolean bold = this.bold;
		dest.writeByte((byte)(bold != null ? (bold ? (byte)1 : 2) : 0));
	}

	public TextStyle(Parcel in) {
		this.text = in.readString();
		this.color = in.readString();
		// A 0 byte means no float follows, so readFloat must be skipped here or every later read
		// would shift.
		if (in.readByte() == 0) {
			this.fontSize = null;
		} else {
			this.fontSize = Float.valueOf(in.readFloat());
		}
		// Decoding example: byte 2 is nonzero and 2 == 1 is false, so bold becomes Boolean false;
		// byte 1 gives true, and byte 0 leaves null. Any other nonzero byte also reads as false.
		byte boldFlag = in.readByte();
		this.bold = null;
		if (boldFlag != 0) {
			this.bold = boldFlag == 1;
		}
	}
}
