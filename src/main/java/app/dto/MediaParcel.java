/*
 * Wraps one MediaFile that Gson reads from "media" or that is restored from an Android Parcel.
 */
package app.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetia.android.model.MediaFile;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.launch.UiUtils;

public final class MediaParcel implements Parcelable, Serializable, Cloneable {
    public MediaParcel(Parcel in) {
        media = (MediaFile) in.readParcelable(MediaFile.class.getClassLoader());
    }

    public static final Creator<MediaParcel> CREATOR = new Creator<MediaParcel>() {
        @Override
        public MediaParcel createFromParcel(Parcel in) {
            return new MediaParcel(in);
        }

        @Override
        public MediaParcel[] newArray(int size) {
            return new MediaParcel[size];
        }
    };
    @SerializedName("media")
    private MediaFile media;

    /**
     * Returns null when no media is held. Otherwise it copies the file with UiUtils.deepCopy and
     * points the copy's optimized, 250 and 500 thumbnail URLs at the stored file's main URL. The
     * setters act on the returned copy, not on the field, and each call makes a new copy.
     */
    public final MediaFile getMedia() {
        MediaFile result = null;
        if (media!=null)
        {
            MediaFile copy=(MediaFile) UiUtils.deepCopy(media);
            result= media;
            copy.setOptimizedUrl(result.getUrl());
            copy.setThumb250Url(result.getUrl());
            copy.setThumb500Url(result.getUrl());
            result= copy;
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(media, flags);
    }
}
