/*
 * Holds a flat set of server-provided texts and links, each bound by SerializedName to an
 * upper-case JSON key, plus an unannotated position int. Gson fills the fields, and the getters
 * return them one to one. Four extra getters give other names for the empty-store about and terms
 * texts. The object moves between components as a Parcelable: writeToParcel emits position
 * followed by twenty string fields in a fixed order, and the Parcel constructor reads them back in
 * the same sequence.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LocalizedStrings implements Parcelable {
    public static final Creator<LocalizedStrings> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new LocalizedStrings(in);
        }

        @Override
        public final Object[] newArray(int size) {
            return new LocalizedStrings[size];
        }
    };
    @SerializedName(value="BACKUP_DESCRIPTION")
    private String backupDescription;
    @SerializedName(value="BACKUP_TITLE")
    private String backupTitle;
    /**
     * Java field names differ from the JSON keys; for example, dnsRecord2 binds to
     * WEBSITE_DOMAIN_DNS_2. Renaming a field leaves its JSON binding unchanged, but editing an
     * annotation value changes which key fills the field.
     */
    @SerializedName(value="WEBSITE_DOMAIN_DNS_2")
    private String dnsRecord2;
    @SerializedName(value="APARAT_LINK")
    private String aparatLink;
    @SerializedName(value="EMPTY_STORE_ABOUT_DESCRIPTION")
    private String emptyStoreAboutDescription;
    @SerializedName(value="EMPTY_STORE_ABOUT_TITLE")
    private String emptyStoreAboutTitle;
    @SerializedName(value="EMPTY_STORE_TERMS_DESCRIPTION")
    private String emptyStoreTermsDescription;
    @SerializedName(value="EMPTY_STORE_TERMS_TITLE")
    private String emptyStoreTermsTitle;
    @SerializedName(value="GOOGLE_PLAY_LINK")
    private String googlePlayLink;
    @SerializedName(value="INSTAGRAM_LINK")
    private String instagramLink;
    @SerializedName(value="LICENSE_PURCHASE_TITLE")
    private String licensePurchaseTitle;
    /**
     * position has no annotation, so Gson looks for a JSON key named position. It is also the
     * first value in the parcel, written as an int before any string.
     */
    public int position;

    @SerializedName(value="SHARE_DESCRIPTION")
    private String shareDescription;
    @SerializedName(value="SLOGAN_DESCRIPTION")
    private String sloganDescription;
    @SerializedName(value="TELEGRAM_LINK")
    private String telegramLink;

    /**
     * dnsRecord1 is declared after most other fields, yet it is the first string written to the
     * parcel. Parcel order follows writeToParcel, not the order in which fields are declared.
     */
    @SerializedName(value="WEBSITE_DOMAIN_DNS_1")
    private String dnsRecord1;
    @SerializedName(value="WEBSITE_DOMAIN_PENDING_SUBTITLE")
    private String domainPendingSubtitle;
    @SerializedName(value="WEBSITE_DOMAIN_PENDING_TITLE")
    private String domainPendingTitle;
    /**
     * subdomain binds to WEBSITE_SUBDOMAIN and is the ninth string in the parcel, between
     * aparatLink and subdomainPendingTitle.
     */
    @SerializedName(value="WEBSITE_SUBDOMAIN")
    private String subdomain;
    @SerializedName(value="WEBSITE_SUBDOMAIN_PENDING_SUBTITLE")
    private String subdomainPendingSubtitle;
    @SerializedName(value="WEBSITE_SUBDOMAIN_PENDING_TITLE")
    private String subdomainPendingTitle;

	public LocalizedStrings() {
	}

	public final String getAparatLink() {
		return this.aparatLink;
	}

	public final String getBackupDescription() {
		return this.backupDescription;
	}

	public final String getBackupTitle() {
		return this.backupTitle;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public final String getEmptyStoreAboutDescription() {
		return this.emptyStoreAboutDescription;
	}

	public final String getEmptyStoreAboutTitle() {
		return this.emptyStoreAboutTitle;
	}

	public final String getEmptyStoreTermsDescription() {
		return this.emptyStoreTermsDescription;
	}

	public final String getEmptyStoreTermsTitle() {
		return this.emptyStoreTermsTitle;
	}

	/**
	 * These four getters hold no state of their own. The about-us pair returns the values from the
	 * EMPTY_STORE_ABOUT keys, and the privacy pair returns those from the EMPTY_STORE_TERMS keys.
	 * Changing the underlying field therefore changes both names at once.
	 */
	public final String getAboutUsEmptyTitle() {
		return getEmptyStoreAboutTitle();
	}

	public final String getAboutUsEmptyDescription() {
		return getEmptyStoreAboutDescription();
	}

	/**
	 * Privacy text comes from the terms fields, not from a separate JSON key; this class has no
	 * privacy-named field.
	 */
	public final String getPrivacyEmptyTitle() {
		return getEmptyStoreTermsTitle();
	}

	public final String getPrivacyEmptyDescription() {
		return getEmptyStoreTermsDescription();
	}

	public final String getGooglePlayLink() {
		return this.googlePlayLink;
	}

	public final String getInstagramLink() {
		return this.instagramLink;
	}

	public final String getLicensePurchaseTitle() {
		return this.licensePurchaseTitle;
	}

	public final String getShareDescription() {
		return this.shareDescription;
	}

	public final String getSloganDescription() {
		return this.sloganDescription;
	}

	public final String getTelegramLink() {
		return this.telegramLink;
	}

	public final String getDnsRecord1() {
		return this.dnsRecord1;
	}

	public final String getDnsRecord2() {
		return this.dnsRecord2;
	}

	public final String getDomainPendingSubtitle() {
		return this.domainPendingSubtitle;
	}

	public final String getDomainPendingTitle() {
		return this.domainPendingTitle;
	}

	public final String getSubdomain() {
		return this.subdomain;
	}

	public final String getSubdomainPendingSubtitle() {
		return this.subdomainPendingSubtitle;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Each write pairs with the read at the same step in the Parcel constructor. For example,
		// aparatLink is the eighth string written and must be the eighth string read. A new field
		// has to be inserted at the same position on both sides.
		dest.writeInt(this.position);
		dest.writeString(this.dnsRecord1);
		dest.writeString(this.instagramLink);
		dest.writeString(this.emptyStoreAboutTitle);
		dest.writeString(this.backupDescription);
		dest.writeString(this.subdomainPendingSubtitle);
		dest.writeString(this.backupTitle);
		dest.writeString(this.dnsRecord2);
		dest.writeString(this.aparatLink);
		dest.writeString(this.subdomain);
		dest.writeString(this.subdomainPendingTitle);
		dest.writeString(this.googlePlayLink);
		dest.writeString(this.telegramLink);
		dest.writeString(this.shareDescription);
		dest.writeString(this.emptyStoreAboutDescription);
		dest.writeString(this.domainPendingSubtitle);
		dest.writeString(this.domainPendingTitle);
		// The terms description is written before the terms title. The about pair is split
		// differently: emptyStoreAboutTitle is the third string and emptyStoreAboutDescription the
		// fourteenth. The reader mirrors this layout, so neither pair may be regrouped on one side
		// only.
		dest.writeString(this.emptyStoreTermsDescription);
		dest.writeString(this.emptyStoreTermsTitle);
		dest.writeString(this.sloganDescription);
		dest.writeString(this.licensePurchaseTitle);
	}

	public LocalizedStrings(Parcel in) {
		// Reads position and then the twenty strings in exactly the write order. Because every
		// value after position is a string, a reordering on one side raises no error here; it
		// silently puts later strings into the wrong fields.
		this.position = in.readInt();
		this.dnsRecord1 = in.readString();
		this.instagramLink = in.readString();
		this.emptyStoreAboutTitle = in.readString();
		this.backupDescription = in.readString();
		this.subdomainPendingSubtitle = in.readString();
		this.backupTitle = in.readString();
		this.dnsRecord2 = in.readString();
		this.aparatLink = in.readString();
		this.subdomain = in.readString();
		this.subdomainPendingTitle = in.readString();
		this.googlePlayLink = in.readString();
		this.telegramLink = in.readString();
		this.shareDescription = in.readString();
		this.emptyStoreAboutDescription = in.readString();
		this.domainPendingSubtitle = in.readString();
		this.domainPendingTitle = in.readString();
		this.emptyStoreTermsDescription = in.readString();
		this.emptyStoreTermsTitle = in.readString();
		this.sloganDescription = in.readString();
		this.licensePurchaseTitle = in.readString();
	}

	public final String getSubdomainPendingTitle() {
		return this.subdomainPendingTitle;
	}

	/**
	 * Setters replace a single field with no check. A null is stored as is, written to the parcel
	 * as a null string, and comes back from readString as null.
	 */
	public final void setAparatLink(String aparatLink) {
		this.aparatLink = aparatLink;
	}

	public final void setBackupDescription(String backupDescription) {
		this.backupDescription = backupDescription;
	}

	public final void setBackupTitle(String backupTitle) {
		this.backupTitle = backupTitle;
	}

	public final void setDnsRecord1(String dnsRecord1) {
		this.dnsRecord1 = dnsRecord1;
	}

	public final void setDnsRecord2(String dnsRecord2) {
		this.dnsRecord2 = dnsRecord2;
	}

	public final void setDomainPendingSubtitle(String domainPendingSubtitle) {
		this.domainPendingSubtitle = domainPendingSubtitle;
	}

	public final void setDomainPendingTitle(String domainPendingTitle) {
		this.domainPendingTitle = domainPendingTitle;
	}

	public final void setEmptyStoreAboutDescription(String emptyStoreAboutDescription) {
		this.emptyStoreAboutDescription = emptyStoreAboutDescription;
	}

	public final void setEmptyStoreAboutTitle(String emptyStoreAboutTitle) {
		this.emptyStoreAboutTitle = emptyStoreAboutTitle;
	}

	public final void setEmptyStoreTermsDescription(String emptyStoreTermsDescription) {
		this.emptyStoreTermsDescription = emptyStoreTermsDescription;
	}

	public final void setEmptyStoreTermsTitle(String emptyStoreTermsTitle) {
		this.emptyStoreTermsTitle = emptyStoreTermsTitle;
	}

	public final void setGooglePlayLink(String googlePlayLink) {
		this.googlePlayLink = googlePlayLink;
	}

	public final void setInstagramLink(String instagramLink) {
		this.instagramLink = instagramLink;
	}

	public final void setLicensePurchaseTitle(String licensePurchaseTitle) {
		this.licensePurchaseTitle = licensePurchaseTitle;
	}

	public final void setShareDescription(String shareDescription) {
		this.shareDescription = shareDescription;
	}

	public final void setSloganDescription(String sloganDescription) {
		this.sloganDescription = sloganDescription;
	}

	public final void setSubdomain(String subdomain) {
		this.subdomain = subdomain;
	}

	public final void setSubdomainPendingSubtitle(String subdomainPendingSubtitle) {
		this.subdomainPendingSubtitle = subdomainPendingSubtitle;
	}

	public final void setSubdomainPendingTitle(String subdomainPendingTitle) {
		this.subdomainPendingTitle = subdomainPendingTitle;
	}

	public final void setTelegramLink(String telegramLink) {
		this.telegramLink = telegramLink;
	}
}
