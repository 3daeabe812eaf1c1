/*
 * Holds one about-us entry that Gson parses from the server's JSON and that moves between Android
 * components as a Parcelable. Social links arrive as a typed list in aboutUsSocials.
 * getSocialLinksJson turns that list into a JSON string, and getSocialLinks parses the
 * socialLinksJson field back into SocialLink objects. position, subtitle and socialLinksJson carry
 * no serialized-name annotation.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.launch.UiUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AboutUs implements Parcelable {
    /**
     * Android looks up this field by name to rebuild instances from a Parcel. newArray only
     * allocates an array of the requested size.
     */
    public static final Creator<AboutUs> CREATOR = new Creator() {
        public AboutUs createFromParcel(Parcel source) {
            return new AboutUs(source);
        }

        public AboutUs[] newArray(int size) {
            return new AboutUs[size];
        }
    };

    @SerializedName("about_us_socials")
    private List<SocialLink> aboutUsSocials;

    @SerializedName("id")
    private int id;

    @SerializedName("image_media")
    private MediaFile imageMedia;

    @SerializedName("link")
    private String link;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    public int position;

    /**
     * Input for getSocialLinks. Inside this class, only the Parcel constructor assigns it.
     */
    public String socialLinksJson;

    public String subtitle;

    public AboutUs() {
    }

    /**
     * Builds a new list on every call, so edits to the result are not stored back. The list stays
     * empty unless UiUtils.hasText accepts socialLinksJson.
     */
    public final ArrayList getSocialLinks() {
        ArrayList socialLinks = new ArrayList();
        if (UiUtils.hasText(this.socialLinksJson)) {
            // The TypeToken subclass keeps the generic element type. Given only a raw List, Gson
            // would build maps instead of SocialLink objects.
            Type type = new SocialLinkListType().getType();
            socialLinks.addAll((Collection) new Gson().fromJson(this.socialLinksJson, type));
        }
        return socialLinks;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return UiUtils.getMediaUrl(this.imageMedia);
    }

    public final String getLink() {
        return this.link;
    }

    /**
     * Serializes aboutUsSocials, not the socialLinksJson field. Gson writes a null list as the
     * string "null".
     */
    public final String getSocialLinksJson() {
        return new Gson().toJson(this.aboutUsSocials);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType2() {
        return this.type;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setLink(String str) {
        this.link = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values are read back by position, so this write order must match the Parcel
     * constructor field for field.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeString(this.link);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.subtitle);
        dest.writeString(this.socialLinksJson);
        dest.writeParcelable(this.imageMedia, flags);
        // A null list is written as a count of -1 and read back as null rather than empty.
        dest.writeTypedList(this.aboutUsSocials);
    }

    public AboutUs(Parcel in) {
        this.position = in.readInt();
        this.link = in.readString();
        this.id = in.readInt();
        this.title = in.readString();
        this.type = in.readString();
        this.subtitle = in.readString();
        this.socialLinksJson = in.readString();
        // Reading a nested Parcelable needs a class loader that can see MediaFile.
        this.imageMedia = (MediaFile) in.readParcelable(MediaFile.class.getClassLoader());
        this.aboutUsSocials = in.createTypedArrayList(SocialLink.CREATOR);
    }
}
