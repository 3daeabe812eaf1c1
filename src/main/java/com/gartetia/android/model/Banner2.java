/*
 * Holds a banner's texts, link, image size and MediaFile image as read from JSON through Gson, and
 * carries them across components as a Parcelable. The parcel holds height, then width, then five
 * strings and the nested image last, and the constructor must read them in that same order. Only
 * getters are exposed, so a built instance keeps its values.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Banner2 implements Parcelable {

    /**
     * Height and width are plain ints taken from the JSON with no range check, so an absent key
     * reads as 0.
     */
    @SerializedName("image_height")
    private int imageHeight;

    @SerializedName("image_width")
    private int imageWidth;

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("btn_text")
    private String buttonText;

    @SerializedName("btn_text_exit_app")
    private String exitButtonText;

    @SerializedName("url")
    private String url;

    @SerializedName("image_media")
    private MediaFile image;


    public Banner2(Parcel in) {
        imageHeight = in.readInt();
        imageWidth = in.readInt();
        description = in.readString();
        title = in.readString();
        buttonText = in.readString();
        exitButtonText = in.readString();
        url = in.readString();
        // MediaFile's class loader is needed to recreate the nested image, which writeToParcel
        // writes last.
        image = in.readParcelable(MediaFile.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageHeight);
        dest.writeInt(imageWidth);
        dest.writeString(description);
        dest.writeString(title);
        dest.writeString(buttonText);
        dest.writeString(exitButtonText);
        dest.writeString(url);
        dest.writeParcelable(image, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Banner2> CREATOR = new Creator<Banner2>() {
        @Override
        public Banner2 createFromParcel(Parcel in) {
            return new Banner2(in);
        }

        @Override
        public Banner2[] newArray(int size) {
            return new Banner2[size];
        }
    };

    public String getExitButtonText() {
        return exitButtonText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescription() {
        return description;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public MediaFile getImage() {
        return image;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
