package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The store's Enamad meta tag from JSON; travels to the edit screen as a Parcelable extra.
 */
public final class MetaTag implements Parcelable {
    public static final Creator<MetaTag> CREATOR = new Creator<MetaTag>() {
        @Override
        public MetaTag createFromParcel(Parcel in) {
            return new MetaTag(in);
        }

        @Override
        public MetaTag[] newArray(int size) {
            return new MetaTag[size];
        }
    };

    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;

    public MetaTag(Parcel in) {
        content = in.readString();
        title = in.readString();
        description = in.readString();
    }

    public final String getContent() {
        return content;
    }

    // The Enamad screen's meta-tag card: its title, its description and the tag itself (content).
    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getKeywords() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(description);
    }
}
