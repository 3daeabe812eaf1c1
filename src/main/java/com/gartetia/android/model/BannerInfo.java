/*
 * Carries banner display data, a title, a description and three color strings, which Gson parses
 * from JSON. It is Parcelable, so it can travel in bundles or intents. The five strings are
 * parcelled in declaration order and read back in that same order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class BannerInfo implements Parcelable {


    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * The three colors are kept as raw strings, and nothing in this class parses or checks them.
     */
    @SerializedName("description_color")
    private String descriptionColor;
    @SerializedName("text_color")
    private String textColor;
    @SerializedName("background_color")
    private String backgroundColor;

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. Swapping any two
     * would not fail but would quietly put one value in another field, such as a color into the
     * title.
     */
    public BannerInfo(Parcel parcel) {
        title = parcel.readString();
        description = parcel.readString();
        descriptionColor = parcel.readString();
        textColor = parcel.readString();
        backgroundColor = parcel.readString();
    }

    public static final Creator<BannerInfo> CREATOR = new Creator() {
        public BannerInfo createFromParcel(Parcel parcel) {
            return new BannerInfo(parcel);
        }

        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };


    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public int describeContents() {
        return 0;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;

    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(descriptionColor);
        parcel.writeString(textColor);
        parcel.writeString(backgroundColor);
    }
}
