/*
 * Represents one social link, with a name, a target link, an image and an id. Gson parses it, it
 * is carried as a Parcelable, and AboutUs.getSocialLinks builds lists of it from JSON.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The class has no no-argument constructor, so Gson creates instances without running a
 * constructor.
 */
public final class SocialLink implements Parcelable {

    public static final Creator<SocialLink> CREATOR = new Creator() {
        public SocialLink createFromParcel(Parcel source) {
            return new SocialLink(source);
        }

        public SocialLink[] newArray(int size) {
            return new SocialLink[size];
        }
    };

    @SerializedName("image_media")
    private MediaFile imageMedia;

    @SerializedName("link")
    private String link;

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private int id;

    public final MediaFile getImageMedia() {
        return this.imageMedia;
    }

    public final String getLink() {
        return this.link;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, link, image, id. The Parcel constructor reads in this same order.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.link);
        dest.writeParcelable(this.imageMedia, flags);
        dest.writeInt(this.id);
    }

    public SocialLink(Parcel in) {
        this.name = in.readString();
        this.link = in.readString();
        // A class loader that can see MediaFile is needed to rebuild the nested image.
        this.imageMedia = (MediaFile) in.readParcelable(MediaFile.class.getClassLoader());
        this.id = in.readInt();
    }

    // The links list's name for the icon image.
    public final MediaFile getIcon() {
        return getImageMedia();
    }
}
