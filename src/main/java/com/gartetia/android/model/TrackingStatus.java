/*
 * Describes one tracking status: a title, a subtitle, a separate SMS title and an image, all from
 * JSON, plus the local extra and position values. getImageUrl turns the image into a URL through
 * UiUtils. Every field, including the local ones, travels in the Parcel form.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.launch.UiUtils;

public final class TrackingStatus implements Parcelable {
    public static final Creator<TrackingStatus> CREATOR = new Creator() {
        public TrackingStatus createFromParcel(Parcel source) {
            return new TrackingStatus(source);
        }

        public TrackingStatus[] newArray(int size) {
            return new TrackingStatus[size];
        }
    };

    @SerializedName("id")
    private int id;

    @SerializedName("image_media")
    private MediaFile imageMedia;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("title")
    private String title;

    @SerializedName("sms_title")
    private String smsTitle;

    /**
     * Neither field has a serialized-name annotation, so Gson would match keys named extra and
     * position. Both are kept in the Parcel.
     */
    public String extra;
    public int position;

    public TrackingStatus() {
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Passes the raw media object to UiUtils.getMediaUrl, so handling of a missing image happens
     * there.
     */
    public final String getImageUrl() {
        return UiUtils.getMediaUrl(this.imageMedia);
    }

    public final String getSmsTitle() {
        return this.smsTitle;
    }

    public int describeContents() {
        return 0;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setSmsTitle(String str) {
        this.smsTitle = str;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    /**
     * Writes position, subtitle, smsTitle, id, title, extra, image. The Parcel constructor must
     * read them in exactly this order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeString(this.subtitle);
        dest.writeString(this.smsTitle);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.extra);
        dest.writeParcelable(this.imageMedia, flags);
    }

    public TrackingStatus(Parcel in) {
        this.position = in.readInt();
        this.subtitle = in.readString();
        this.smsTitle = in.readString();
        this.id = in.readInt();
        this.title = in.readString();
        this.extra = in.readString();
        this.imageMedia = (MediaFile) in.readParcelable(MediaFile.class.getClassLoader());
    }
}
