package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Upload limits for one kind of upload ("general", "tickets", ...), a row of uploadSettings:
 * allowed formats, file count and size. enabled is set by the screen that shows the picker and is
 * not stored.
 */
public final class UploadSetting implements Parcelable {
	public int rowId;
	@SerializedName("type")
	public String type;
	@SerializedName("formats")
	public String formats;
	@SerializedName("count")
	public int count;
	@SerializedName("size_in_kb")
	public double sizeInKb;
	public boolean enabled;

	public UploadSetting() {
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.rowId);
		dest.writeString(this.type);
		dest.writeString(this.formats);
		dest.writeInt(this.count);
		dest.writeDouble(this.sizeInKb);
		dest.writeByte((byte) (this.enabled ? 1 : 0));
	}

	public UploadSetting(Parcel in) {
		this.rowId = in.readInt();
		this.type = in.readString();
		this.formats = in.readString();
		this.count = in.readInt();
		this.sizeInKb = in.readDouble();
		this.enabled = in.readByte() != 0;
	}

	public static final Parcelable.Creator<UploadSetting> CREATOR = new Parcelable.Creator<UploadSetting>() {
		@Override public UploadSetting createFromParcel(Parcel source) {
			return new UploadSetting(source);
		}

		@Override public UploadSetting[] newArray(int size) {
			return new UploadSetting[size];
		}
	};
}
