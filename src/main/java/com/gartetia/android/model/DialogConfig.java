/*
 * Carries a dialog's cancel flag, icon, message and button texts. Gson reads it from JSON, and it
 * is passed along as a Parcelable.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What dialogs.ConfirmDialog shows: an icon, a message and the two button texts; the server may
 * send one with a bulk price preview.
 */
public final class DialogConfig implements Parcelable {
    /**
     * Gson builds the object with the no-argument constructor, so a reply without "cancelable"
     * keeps this true.
     */
    @SerializedName("cancelable")
    public boolean cancelable = true;
    /**
     * Not read from JSON; a drawable resource id set in code, 0 until set.
     */
    public int iconRes;
    @SerializedName("message")
    public String message;
    @SerializedName("positive_text")
    public String positiveText;
    @SerializedName("negative_text")
    public String negativeText;

    public DialogConfig() {
    }

    public DialogConfig(Parcel in) {
        // The flag travels as a byte, 1 for true. The read order must match writeToParcel field
        // for field.
        cancelable = in.readByte() != 0;
        iconRes = in.readInt();
        message = in.readString();
        positiveText = in.readString();
        negativeText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (cancelable ? 1 : 0));
        dest.writeInt(iconRes);
        dest.writeString(message);
        dest.writeString(positiveText);
        dest.writeString(negativeText);
    }

    public static final Creator<DialogConfig> CREATOR = new Creator<DialogConfig>() {
        @Override
        public DialogConfig createFromParcel(Parcel in) {
            return new DialogConfig(in);
        }

        @Override
        public DialogConfig[] newArray(int size) {
            return new DialogConfig[size];
        }
    };
}
