/*
 * Wraps the wizard's summary from JSON and carries it between screens as a Parcelable. The summary
 * is written and read as a nested Parcelable.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** The end of the store wizard: its summary (FinalWizardActivity's "wizardRegistration" extra). */
public final class WizardRegistration implements Parcelable {
    public static final Creator<WizardRegistration> CREATOR = new Creator<WizardRegistration>() {
        @Override
        public WizardRegistration createFromParcel(Parcel parcel) {
            return new WizardRegistration(parcel);
        }

        @Override
        public WizardRegistration[] newArray(int size) {
            return new WizardRegistration[size];
        }
    };
    @SerializedName("summary")
    private WizardSummary summary;

    public WizardRegistration(Parcel parcel) {
        // The WizardSummary class loader lets the nested object be found, matching writeParcelable
        // below. A null summary is written as null and read back as null.
        summary = parcel.readParcelable(WizardSummary.class.getClassLoader());
    }

    public WizardSummary getSummary() {
        return summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(summary, flags);
    }
}
