/*
 * Represents a category entry with an id, a title and an image, filled by Gson and passed between
 * components as a Parcelable. The parcel also carries the public position and label fields, which
 * have no JSON annotation. Both directions use the order int, int, string, string, MediaFile.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.launch.UiUtils;

public final class CategoryItem implements Parcelable {


    public static final Creator<CategoryItem> CREATOR = new Creator() {
        public CategoryItem createFromParcel(Parcel parcel) {
            return new CategoryItem(parcel);
        }

        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };
    public int position;
    public String label;

    @SerializedName("image_media")
    private MediaFile imageMedia;
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;

    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    /**
     * Builds the image address on each call by passing the stored MediaFile to
     * UiUtils.getMediaUrl; no URL is stored in the object.
     */
    public String getImageUrl() {
        return UiUtils.getMediaUrl(imageMedia);
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(position);
        parcel.writeInt(id);
        parcel.writeString(label);
        parcel.writeString(title);
        parcel.writeParcelable(imageMedia, flags);
    }

    public CategoryItem(Parcel parcel) {
        position = parcel.readInt();
        id = parcel.readInt();
        label = parcel.readString();
        title = parcel.readString();
        // The image is read last, using MediaFile's class loader, which matches its last place in
        // writeToParcel.
        imageMedia = parcel.readParcelable(MediaFile.class.getClassLoader());
    }

    public CategoryItem() {
    }
}
