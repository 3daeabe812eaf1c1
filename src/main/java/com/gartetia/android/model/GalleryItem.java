/*
 * Describes one gallery entry (a link, a numeric id and a MediaFile) that Gson maps from the JSON
 * keys link, id and media. It moves between components as a Parcelable. writeToParcel and the
 * Parcel constructor share one order: link, id, then the nested media object.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class GalleryItem implements Parcelable {
    public static final Creator<GalleryItem> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new GalleryItem(in);
        }

        @Override
        public final Object[] newArray(int size) {
            return new GalleryItem[size];
        }
    };
    @SerializedName(value="link")
    private String link;
    @SerializedName(value="media")
    private MediaFile media;
    @SerializedName(value="id")
    private int mediaId;

	public GalleryItem() {
	}

	public final String getLink() {
		return this.link;
	}

	public final MediaFile getMedia() {
		return this.media;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.link);
		dest.writeInt(this.mediaId);
		dest.writeParcelable(this.media, flags);
	}

	public GalleryItem(Parcel in) {
		this.link = in.readString();
		this.mediaId = in.readInt();
		// The MediaFile class loader lets the parcel recreate the nested object. A null media
		// written by writeParcelable comes back from readParcelable as null.
		this.media = (MediaFile)in.readParcelable(MediaFile.class.getClassLoader());
	}
}
