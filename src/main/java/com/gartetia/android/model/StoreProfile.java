/*
 * Holds one store's settings as Gson fills them from JSON and carries them between components as a
 * Parcelable. These include contact and social fields, texts such as about and terms, media fields
 * such as logoMedia, stampMedia, signatureMedia and licenseMedias, four completion flags,
 * shouldSelectStoreTemplate and unreadTicketsCount. Media values are MediaFile objects, so
 * parceling a profile also runs MediaFile's parcel code for each single media value and for the
 * list. getAboutUs, getMetaTag and getTermsAndPrivacy return the same values as getAbout,
 * getEnamadMetaTagData and getTerms. The public active flag is set by callers or by the long
 * constructor and is parceled last.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class StoreProfile implements Parcelable {
    public boolean active;
    @SerializedName("license_medias")
    private List<MediaFile> licenseMedias;
    @SerializedName("website")
    private String website;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("about")
    private String about;
    @SerializedName("telegram")
    private String telegram;
    /**
     * The JSON key does_required_fields_completed maps to requiredFieldsCompleted. Its getter,
     * near the end of the class, is isDoesRequiredFieldsCompleted.
     */
    @SerializedName("does_required_fields_completed")
    private boolean requiredFieldsCompleted;
    @SerializedName("shipping_methods_completed")
    private boolean shippingMethodsCompleted;
    @SerializedName("settings_completed")
    private boolean settingsCompleted;
    @SerializedName("payment_methods_completed")
    private boolean paymentMethodsCompleted;
    @SerializedName("instagram")
    private String instagram;
    @SerializedName("enamad")
    private String enamad;
    @SerializedName("signature_media")
    private MediaFile signatureMedia;
    @SerializedName("logo_media")
    private MediaFile logoMedia;
    @SerializedName("phone_two")
    private String phoneTwo;
    @SerializedName("samandehi")
    private String samandehi;
    @SerializedName("phone_one")
    private String phoneOne;
    @SerializedName("stamp_media")
    private MediaFile stampMedia;
    @SerializedName("default_logo_media")
    private MediaFile defaultLogoMedia;
    @SerializedName("unread_tickets_count")
    private int unreadTicketsCount;
    @SerializedName("navbar_setting_status")
    private String navbarSettingStatus;
    @SerializedName("enamad_meta_tag_data")
    private MetaTag enamadMetaTagData;
    @SerializedName("terms")
    private String terms;
    @SerializedName("should_select_store_template")
    private boolean shouldSelectStoreTemplate;

    public StoreProfile() {
    }

    public final boolean isSettingsCompleted() {
        return settingsCompleted;
    }

    public final boolean isShippingMethodsCompleted() {
        return shippingMethodsCompleted;
    }

    public final boolean isShouldSelectStoreTemplate() {
        return shouldSelectStoreTemplate;
    }

    public final String getAbout() {
        return about;
    }

    /**
     * Alias of getAbout. Both return the same about string, null included.
     */
    public final String getAboutUs() {
        return getAbout();
    }

    public final String getAddress() {
        return address;
    }

    public final MediaFile getDefaultLogoMedia() {
        return defaultLogoMedia;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getEnamad() {
        return enamad;
    }

    public final MetaTag getEnamadMetaTagData() {
        return enamadMetaTagData;
    }

    /**
     * Alias of getEnamadMetaTagData, returning the same MetaTag object or null.
     */
    public final MetaTag getMetaTag() {
        return getEnamadMetaTagData();
    }

    public final String getInstagram() {
        return instagram;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * profile.
     */
    public final List<MediaFile> getLicenseMedias() {
        return licenseMedias;
    }

    public final MediaFile getLogoMedia() {
        return logoMedia;
    }

    public final String getName() {
        return name;
    }

    public final String getNavbarSettingStatus() {
        return navbarSettingStatus;
    }

    public final String getPhoneOne() {
        return phoneOne;
    }

    public final String getPhoneTwo() {
        return phoneTwo;
    }

    public final String getSamandehi() {
        return samandehi;
    }

    public final MediaFile getSignatureMedia() {
        return signatureMedia;
    }

    public final MediaFile getStampMedia() {
        return stampMedia;
    }

    public final String getTelegram() {
        return telegram;
    }

    public final String getTerms() {
        return terms;
    }

    /**
     * Alias of getTerms. Both return the same terms string.
     */
    public final String getTermsAndPrivacy() {
        return getTerms();
    }

    public final int getUnreadTicketsCount() {
        return unreadTicketsCount;
    }

    public final String getWebsite() {
        return website;
    }
    /**
     * The write order is licenseMedias, website, name, address, about, telegram, the four
     * completion flags, instagram, enamad, signatureMedia, logoMedia, phoneTwo, samandehi,
     * phoneOne, stampMedia, defaultLogoMedia, unreadTicketsCount, navbarSettingStatus,
     * enamadMetaTagData, terms, shouldSelectStoreTemplate, active. This differs from declaration
     * order, so a new field must be added to this method and to the Parcel constructor at the same
     * position.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each MediaFile through its own writeToParcel. A null list is
        // written as a marker and comes back null.
        dest.writeTypedList(this.licenseMedias);
        dest.writeString(this.website);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.about);
        dest.writeString(this.telegram);
        dest.writeByte(this.requiredFieldsCompleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.shippingMethodsCompleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.settingsCompleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.paymentMethodsCompleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.instagram);
        dest.writeString(this.enamad);
        dest.writeParcelable(this.signatureMedia, flags);
        dest.writeParcelable(this.logoMedia, flags);
        dest.writeString(this.phoneTwo);
        dest.writeString(this.samandehi);
        dest.writeString(this.phoneOne);
        dest.writeParcelable(this.stampMedia, flags);
        dest.writeParcelable(this.defaultLogoMedia, flags);
        dest.writeInt(this.unreadTicketsCount);
        dest.writeString(this.navbarSettingStatus);
        dest.writeParcelable(this.enamadMetaTagData, flags);
        dest.writeString(this.terms);
        dest.writeByte(this.shouldSelectStoreTemplate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
    }

    /**
     * Stores the given values, with the medias list kept as the same object. about, terms, enamad,
     * samandehi, navbarSettingStatus, logoMedia, defaultLogoMedia and enamadMetaTagData stay null.
     * The four completion flags and shouldSelectStoreTemplate stay false, and unreadTicketsCount
     * stays 0.
     */
    public StoreProfile(String website, String address, String phoneTwo, String name, String telegram,
                        String phoneOne, String instagram, ArrayList<MediaFile> medias, boolean active,
                        MediaFile stampMedia, MediaFile signatureMedia) {
        this.website = website;
        this.address = address;
        this.phoneTwo = phoneTwo;
        this.name = name;
        this.telegram = telegram;
        this.phoneOne = phoneOne;
        this.instagram = instagram;
        this.licenseMedias = medias;
        this.active = active;
        this.stampMedia = stampMedia;
        this.signatureMedia = signatureMedia;
    }

    public StoreProfile(Parcel in) {
        // createTypedArrayList yields an ArrayList or null, even though the field is declared as
        // List.
        this.licenseMedias = in.createTypedArrayList(MediaFile.CREATOR);
        this.website = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.about = in.readString();
        this.telegram = in.readString();
        this.requiredFieldsCompleted = in.readByte() != 0;
        this.shippingMethodsCompleted = in.readByte() != 0;
        this.settingsCompleted = in.readByte() != 0;
        this.paymentMethodsCompleted = in.readByte() != 0;
        this.instagram = in.readString();
        this.enamad = in.readString();
        // Each MediaFile is read with MediaFile's class loader. Any of the four single media
        // fields, and enamadMetaTagData below, comes back null if null was written.
        this.signatureMedia = in.readParcelable(MediaFile.class.getClassLoader());
        this.logoMedia = in.readParcelable(MediaFile.class.getClassLoader());
        this.phoneTwo = in.readString();
        this.samandehi = in.readString();
        this.phoneOne = in.readString();
        this.stampMedia = in.readParcelable(MediaFile.class.getClassLoader());
        this.defaultLogoMedia = in.readParcelable(MediaFile.class.getClassLoader());
        this.unreadTicketsCount = in.readInt();
        this.navbarSettingStatus = in.readString();
        this.enamadMetaTagData = in.readParcelable(MetaTag.class.getClassLoader());
        this.terms = in.readString();
        this.shouldSelectStoreTemplate = in.readByte() != 0;
        this.active = in.readByte() != 0;
    }

    /**
     * Android finds this static field by its name to rebuild profiles. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<StoreProfile> CREATOR = new Parcelable.Creator<StoreProfile>() {
        @Override
        public StoreProfile createFromParcel(Parcel source) {
            return new StoreProfile(source);
        }

        @Override
        public StoreProfile[] newArray(int size) {
            return new StoreProfile[size];
        }
    };

    /**
     * Getter for the does_required_fields_completed key. Its name follows that JSON key rather
     * than the field name.
     */
    public final boolean isDoesRequiredFieldsCompleted() {
        return requiredFieldsCompleted;
    }

    public final boolean isPaymentMethodsCompleted() {
        return paymentMethodsCompleted;
    }
}
