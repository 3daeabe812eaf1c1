/*
 * Holds six strings from JSON: logo URL, name title, start text, notice, domain and description.
 * It is carried as a Parcelable, nested inside WizardRegistration.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** The texts, logo and domain that FinalWizardActivity shows. */
public final class WizardSummary implements Parcelable {
    /**
     * readParcelable in WizardRegistration finds this CREATOR to rebuild the summary.
     */
    public static final Creator<WizardSummary> CREATOR = new Creator<WizardSummary>() {
        @Override
        public WizardSummary createFromParcel(Parcel parcel) {
            return new WizardSummary(parcel);
        }

        @Override
        public WizardSummary[] newArray(int size) {
            return new WizardSummary[size];
        }
    };
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("name_title")
    private String nameTitle;
    @SerializedName("start_text")
    private String startText;
    @SerializedName("notice")
    private String notice;
    @SerializedName("domain")
    private String domain;
    @SerializedName("description")
    private String description;

    /**
     * Reads in the same order writeToParcel writes. A mismatch would put each string into the
     * wrong field.
     */
    public WizardSummary(Parcel parcel) {
        logoUrl = parcel.readString();
        nameTitle = parcel.readString();
        startText = parcel.readString();
        notice = parcel.readString();
        domain = parcel.readString();
        description = parcel.readString();
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public String getStartText() {
        return startText;
    }

    public String getNotice() {
        return notice;
    }

    public String getDomain() {
        return domain;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any of these strings may be null; writeString and readString keep null as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(logoUrl);
        parcel.writeString(nameTitle);
        parcel.writeString(startText);
        parcel.writeString(notice);
        parcel.writeString(domain);
        parcel.writeString(description);
    }
}
