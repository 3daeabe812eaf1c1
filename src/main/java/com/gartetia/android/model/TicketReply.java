/*
 * Holds one reply in a support ticket: its text, creation date string, attached media, the author
 * tag and a summary of the admin user. It is read from JSON and passed as a Parcelable;
 * writeToParcel and the Parcel constructor share the order id, ticketId, admin, date, author,
 * text, media list.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TicketReply implements Parcelable {
    public static final Parcelable.Creator<TicketReply> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TicketReply(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TicketReply[size];
        }
    };
    @SerializedName("admin")
    private UserSummary admin;
    @SerializedName("author")
    private String author;
    @SerializedName("file_medias")
    private List<MediaFile> fileMedias;
    @SerializedName("id")
    private int id;
    @SerializedName("jalali_created_at")
    private String jalaliCreatedAt;
    @SerializedName("text")
    private String text;
    @SerializedName("ticket_id")
    private int ticketId;

    public TicketReply(Parcel parcel) {
        this.id = parcel.readInt();
        this.ticketId = parcel.readInt();
        // admin is a nested Parcelable read with the UserSummary class loader; an admin written as
        // null by writeParcelable reads back as null.
        this.admin = (UserSummary) parcel.readParcelable(UserSummary.class.getClassLoader());
        this.jalaliCreatedAt = parcel.readString();
        this.author = parcel.readString();
        this.text = parcel.readString();
        // The media list is rebuilt with MediaFile.CREATOR to match the writeTypedList call in
        // writeToParcel.
        this.fileMedias = parcel.createTypedArrayList(MediaFile.CREATOR);
    }

    /**
     * True only when author is exactly the lowercase string admin; any other value gives false.
     */
    public final boolean isAdmin() {
        return this.author.equals("admin");
    }

    public final UserSummary getAdmin() {
        return this.admin;
    }

    public final List<MediaFile> getFileMedias() {
        return this.fileMedias;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getJalaliCreatedAt() {
        return this.jalaliCreatedAt;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.ticketId);
        parcel.writeParcelable(this.admin, i);
        parcel.writeString(this.jalaliCreatedAt);
        parcel.writeString(this.author);
        parcel.writeString(this.text);
        parcel.writeTypedList(this.fileMedias);
    }
}
