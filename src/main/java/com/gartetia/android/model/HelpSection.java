/*
 * Holds a help entry with a title, an optional Faq and a link, read from JSON by Gson and passed
 * between components as a Parcelable; it also declares Serializable and Cloneable.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class HelpSection implements Serializable, Cloneable, Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("faq")
    private Faq faq;

    @SerializedName("link")
    private String link;


    public Faq getFaq() {
        return faq;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLink() {
        return link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // The nested Faq goes between title and link, and the constructor reads it back from that
        // slot using Faq's class loader.
        dest.writeParcelable(this.faq, flags);
        dest.writeString(this.link);
    }

    public HelpSection(Parcel in) {
        this.title = in.readString();
        this.faq = in.readParcelable(Faq.class.getClassLoader());
        this.link = in.readString();
    }

    public static final Creator<HelpSection> CREATOR = new Creator<HelpSection>() {
        @Override
        public HelpSection createFromParcel(Parcel source) {
            return new HelpSection(source);
        }

        @Override
        public HelpSection[] newArray(int size) {
            return new HelpSection[size];
        }
    };
}
