/*
 * Holds one informational page from the server: a title taken from the page_title key, a
 * description, a button label and a list of TimedItem entries. It is filled from JSON and passed
 * as a Parcelable, and getSteps and getItems return the same list.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ResponsePage implements Parcelable {
    public static final Parcelable.Creator<ResponsePage> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ResponsePage(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ResponsePage[size];
        }
    };
    @SerializedName("items")
    private ArrayList<TimedItem> items;
    @SerializedName("page_title")
    private String pageTitle;
    @SerializedName("description")
    private String description;
    @SerializedName("button_text")
    private String buttonText;

    public ResponsePage(Parcel parcel) {
        this.pageTitle = parcel.readString();
        // Read order must match writeToParcel: title, items, description, buttonText; the list
        // sits between two strings, so moving it on one side only would shift every later read.
        this.items = parcel.createTypedArrayList(TimedItem.CREATOR);
        this.description = parcel.readString();
        this.buttonText = parcel.readString();
    }

    public final String getTitle() {
        return this.pageTitle;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    /** The demo process steps are this page's items. */
    public final ArrayList<TimedItem> getSteps() {
        return getItems();
    }

    public final ArrayList<TimedItem> getItems() {
        return this.items;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.pageTitle);
        // A null list is stored as a null marker, so a page without items reads back with items
        // null.
        parcel.writeTypedList(this.items);
        parcel.writeString(this.description);
        parcel.writeString(this.buttonText);
    }
}
