/*
 * Describes one content block (title, type, active flag and icon URL) that Gson reads from JSON.
 * It moves between components either as a Parcelable or through Java serialization. The parcel
 * form is written by writeToParcel and read back by the Parcel constructor in the same field
 * order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ContentBlock implements Parcelable, Serializable {
	public static final Creator<ContentBlock> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel in) {
			return new ContentBlock(in);
		}

		@Override
		public final Object[] newArray(int size) {
			return new ContentBlock[size];
		}
	};
	@SerializedName(value="active")
	private boolean active;
	@SerializedName(value="icon_url")
    public String iconUrl;
    /**
     * position has no annotation, so Gson matches it to a JSON key with the same name. It is still
     * the first value written to the parcel.
     */
    public int position;
	@SerializedName(value="title")
    private String title;
	@SerializedName(value="type")
	private String type;

	public ContentBlock() {
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getType() {
		return this.type;
	}

	public final boolean isActive() {
		return this.active;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setType(String type) {
		this.type = type;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.position);
		dest.writeString(this.title);
		dest.writeString(this.type);
		// active is stored as one byte: 1 for true and 0 for false. The reader treats any nonzero
		// byte as true.
		dest.writeByte((byte)(this.active ? 1 : 0));
		dest.writeString(this.iconUrl);
	}

	public ContentBlock(Parcel in) {
		this.position = in.readInt();
		this.title = in.readString();
		this.type = in.readString();
		this.active = in.readByte() != 0;
		this.iconUrl = in.readString();
	}
}
