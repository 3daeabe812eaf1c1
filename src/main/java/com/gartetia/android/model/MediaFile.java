/*
 * Describes one media item in two roles. The first is the server fields (URLs, file name, uuid, id
 * and link) that Gson fills from JSON keys. The second is public fields that follow a local file
 * through upload: its Uri and path, progress, and the uploading, failed, cancelled and paused
 * flags. Callers read and write the public state fields directly, while the server fields go
 * through getters and setters. writeToParcel and the Parcel constructor copy fields in one shared
 * order, so an item can cross Android component boundaries through CREATOR.
 */
package com.gartetia.android.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public final class MediaFile implements Parcelable, Serializable, Cloneable {
    /**
     * Local state begins here. Unlike the annotated server fields, these public fields are read
     * and changed directly by callers.
     */
    public Uri localUri;
    @SerializedName("thumb_250_url")
    private String thumb250Url;
    @SerializedName("url")
    private String url;
    @SerializedName("thumb_500_url")
    private String thumb500Url;
    @SerializedName("optimized_url")
    private String optimizedUrl;
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("id")
    private int mediaId;
    @SerializedName("link")
    private String link;
    public boolean uploaded;
    public String localPath;
    public boolean uploading;
    public boolean failed;
    public boolean cancelled;
    public String errorMessage;
    public Uri thumbUri;
    public int progress;
    public boolean paused;
    public boolean retryable;
    public boolean hidden;
    public String mimeType;
    public boolean compressed;
    public boolean optimized;
    public int sizeBytes;
    public String source;
    public String tag;
    public boolean invalidSize;
    public boolean invalidFormat;

    public MediaFile() {
    }

    /**
     * Builds a minimal item from a thumb250Url and an id alone. Every other field keeps its
     * default: null, false or 0.
     */
    public MediaFile(String thumb250Url, int mediaId) {
        this.thumb250Url = thumb250Url;
        this.mediaId = mediaId;
    }

    public final String getFileName() {
        return fileName;
    }

    public final int getMediaId() {
        return mediaId;
    }

    public final String getLink() {
        return link;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getOptimizedUrl() {
        return optimizedUrl;
    }

    public final String getThumb250Url() {
        return thumb250Url;
    }

    public final String getThumb500Url() {
        return thumb500Url;
    }

    public final String getUrl() {
        return url;
    }

    public final String getUuid() {
        return uuid;
    }

    /**
     * Returns true while an upload runs and also after it has failed, so a failed item counts as
     * busy. For example, uploading=false with failed=true gives true, and both false gives false.
     * cancelled and paused do not affect the result.
     */
    public final boolean isBusy() {
        return uploading || failed;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setLink(String link) {
        this.link = link;
    }

    public final void setOptimizedUrl(String optimizedUrl) {
        this.optimizedUrl = optimizedUrl;
    }

    public final void setThumb250Url(String thumb250Url) {
        this.thumb250Url = thumb250Url;
    }

    public final void setThumb500Url(String thumb500Url) {
        this.thumb500Url = thumb500Url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The write order must match the Parcel constructor exactly, because a Parcel stores bare
     * values by position. A write added without a matching read at the same place shifts every
     * later value. Each boolean goes out as one byte, 1 or 0. Both Uris go through
     * writeParcelable, which accepts null. invalidSize and invalidFormat are not written, so an
     * item rebuilt from a parcel has both false.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thumb250Url);
        dest.writeString(this.url);
        dest.writeString(this.thumb500Url);
        dest.writeString(this.optimizedUrl);
        dest.writeString(this.fileName);
        dest.writeString(this.uuid);
        dest.writeInt(this.mediaId);
        dest.writeString(this.link);
        dest.writeParcelable(this.localUri, flags);
        dest.writeByte(this.uploaded ? (byte) 1 : (byte) 0);
        dest.writeString(this.localPath);
        dest.writeByte(this.uploading ? (byte) 1 : (byte) 0);
        dest.writeByte(this.failed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancelled ? (byte) 1 : (byte) 0);
        dest.writeString(this.errorMessage);
        dest.writeParcelable(this.thumbUri, flags);
        dest.writeInt(this.progress);
        dest.writeByte(this.paused ? (byte) 1 : (byte) 0);
        dest.writeByte(this.retryable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.mimeType);
        dest.writeByte(this.compressed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.optimized ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sizeBytes);
        dest.writeString(this.source);
        dest.writeString(this.tag);
    }

    public MediaFile(Parcel in) {
        this.thumb250Url = in.readString();
        this.url = in.readString();
        this.thumb500Url = in.readString();
        this.optimizedUrl = in.readString();
        this.fileName = in.readString();
        this.uuid = in.readString();
        this.mediaId = in.readInt();
        this.link = in.readString();
        this.localUri = in.readParcelable(Uri.class.getClassLoader());
        // Any nonzero byte reads as true, which matches the 1 or 0 written for each flag.
        this.uploaded = in.readByte() != 0;
        this.localPath = in.readString();
        this.uploading = in.readByte() != 0;
        this.failed = in.readByte() != 0;
        this.cancelled = in.readByte() != 0;
        this.errorMessage = in.readString();
        this.thumbUri = in.readParcelable(Uri.class.getClassLoader());
        this.progress = in.readInt();
        this.paused = in.readByte() != 0;
        this.retryable = in.readByte() != 0;
        this.hidden = in.readByte() != 0;
        this.mimeType = in.readString();
        this.compressed = in.readByte() != 0;
        this.optimized = in.readByte() != 0;
        this.sizeBytes = in.readInt();
        this.source = in.readString();
        this.tag = in.readString();
    }

    /**
     * Android finds this static field by its name to rebuild items. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<MediaFile> CREATOR = new Parcelable.Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel source) {
            return new MediaFile(source);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
