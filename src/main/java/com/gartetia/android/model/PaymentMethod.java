/*
 * Describes one payment option offered to the store: its id, type code, texts, image, optional
 * popup and whether it can be tapped or is marked as coming soon. Fields arrive from JSON through
 * the @SerializedName keys, the setters let code fill id, type, title and description itself, and
 * the object travels between components as a Parcelable. sortOrder and subtitle are public and
 * carry no @SerializedName key, yet both are written to and read from the Parcel.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PaymentMethod implements Parcelable {
    public static final Parcelable.Creator<PaymentMethod> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new PaymentMethod(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
    @SerializedName("clickable")
    private boolean clickable;
    @SerializedName("coming_soon")
    private boolean comingSoon;
    @SerializedName("coming_soon_text")
    private String comingSoonText;
    @SerializedName("dialog")
    private Popup dialog;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private int id;
    @SerializedName("image_media")
    private MediaFile imageMedia;
    public int sortOrder;
    public String subtitle;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;

    public PaymentMethod() {
    }

    public final String getComingSoonText() {
        return this.comingSoonText;
    }

    public final Popup getDialog() {
        return this.dialog;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getId() {
        return this.id;
    }

    public final MediaFile getImageMedia() {
        return this.imageMedia;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    /** The method's code, e.g. "ON_DELIVERY", is its type. */
    public final String getCode() {
        return getType();
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final boolean isComingSoon() {
        return this.comingSoon;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Setters cover only description, id, title and type; the flags, coming-soon text, image and
     * dialog stay as JSON or the Parcel set them.
     */
    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(String str) {
        this.type = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // This write order (sortOrder, id, type, title, description, subtitle, the two flags,
        // comingSoonText, imageMedia, dialog) is the read order of the Parcel constructor; a new
        // field must be added at the same spot on both sides.
        parcel.writeInt(this.sortOrder);
        parcel.writeInt(this.id);
        parcel.writeString(this.type);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.subtitle);
        // Each boolean takes one byte, 1 for true and 0 for false.
        parcel.writeByte(this.clickable ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.comingSoon ? (byte) 1 : (byte) 0);
        parcel.writeString(this.comingSoonText);
        // The image and the popup are nested Parcelables; writeParcelable also records null, so a
        // method with no dialog reads back with dialog null.
        parcel.writeParcelable(this.imageMedia, i);
        parcel.writeParcelable(this.dialog, i);
    }

    public PaymentMethod(Parcel parcel) {
        this.sortOrder = parcel.readInt();
        this.id = parcel.readInt();
        this.type = parcel.readString();
        this.title = parcel.readString();
        this.description = parcel.readString();
        this.subtitle = parcel.readString();
        this.clickable = parcel.readByte() != (byte) 0;
        this.comingSoon = parcel.readByte() != (byte) 0;
        this.comingSoonText = parcel.readString();
        // Each nested read names its own class loader so the Parcel can find the MediaFile and
        // Popup creators.
        this.imageMedia = (MediaFile) parcel.readParcelable(MediaFile.class.getClassLoader());
        this.dialog = (Popup) parcel.readParcelable(Popup.class.getClassLoader());
    }

    // The payment list's names: a clickable method is enabled; its popup is the payment detail.
    public final boolean isEnabled() {
        return isClickable();
    }

    public final Popup getPaymentDetail() {
        return getDialog();
    }
}
