/*
 * Describes a banner with a type, link, texts and an image media file read from JSON, plus caption
 * and position fields that have no JSON key. It is Parcelable so it can be passed between Android
 * components, and writeToParcel and the Parcel constructor share one field order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.launch.UiUtils;

import com.google.gson.annotations.SerializedName;

public final class Banner implements Parcelable {

	@SerializedName("type")
	private String type;
	@SerializedName("link")
	private String link;
	@SerializedName("description")
	private String description;
	@SerializedName("title")
	private String title;
	@SerializedName("subtitle")
	private String subtitle;
	@SerializedName("image_media")
	private MediaFile imageMedia;
	public String caption;
	public int position;

	public Banner() {
	}

	public String getDescription() {
		return description;
	}

	/**
	 * No URL is stored; UiUtils.getMediaUrl derives it from imageMedia on each call.
	 */
	public String getImageUrl() {
		return UiUtils.getMediaUrl(imageMedia);
	}

	public String getLink() {
		return link;
	}

	@Override public int describeContents() {
		return 0;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * position and caption are parceled along with the JSON fields, so a parceled copy keeps them.
	 * The order runs from position to imageMedia and must match the constructor below.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.position);
		dest.writeString(this.description);
		dest.writeString(this.title);
		dest.writeString(this.type);
		dest.writeString(this.subtitle);
		dest.writeString(this.link);
		dest.writeString(this.caption);
		dest.writeParcelable(this.imageMedia, flags);
	}

	/**
	 * Reads the eight values back in the order writeToParcel wrote them. imageMedia needs
	 * MediaFile's class loader so its CREATOR can be found.
	 */
	public Banner(Parcel in) {
		this.position = in.readInt();
		this.description = in.readString();
		this.title = in.readString();
		this.type = in.readString();
		this.subtitle = in.readString();
		this.link = in.readString();
		this.caption = in.readString();
		this.imageMedia = in.readParcelable(MediaFile.class.getClassLoader());
	}

	public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
		@Override public Banner createFromParcel(Parcel source) {
			return new Banner(source);
		}

		@Override public Banner[] newArray(int size) {
			return new Banner[size];
		}
	};
}
