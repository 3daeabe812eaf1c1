/*
 * Carries the text and flags for a phone registration prompt: a title and subtitle, labels for the
 * register and cancel buttons, phone number and tel strings, and flags for an existing phone,
 * suspension and call mode. Gson fills it from JSON, and it is Parcelable, with the six strings
 * written before three flag bytes.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PhoneRegistration implements Parcelable {

    public static final Creator<PhoneRegistration> CREATOR = new Creator() {
        public PhoneRegistration createFromParcel(Parcel parcel) {
            return new PhoneRegistration(parcel);
        }

        public PhoneRegistration[] newArray(int size) {
            return new PhoneRegistration[size];
        }
    };
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("register_phone_button")
    private String registerPhoneButton;
    @SerializedName("cancel_button")
    private String cancelButton;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("tel")
    private String tel;
    /**
     * Booleans are parcelled as single bytes, with true written as 1 and false as 0.
     */
    @SerializedName("phone_already_exists")
    private boolean phoneAlreadyExists;
    /**
     * The JSON key is_suspended maps to this field, which is read through isSuspended.
     */
    @SerializedName("is_suspended")
    private boolean suspended;
    @SerializedName("call_mode")
    private boolean callMode;

    /**
     * Reads the six strings first and then the three flag bytes, in write order. Any nonzero byte
     * counts as true, so a byte of 1 gives true and a byte of 0 gives false.
     */
    public PhoneRegistration(Parcel parcel) {
        title = parcel.readString();
        subtitle = parcel.readString();
        registerPhoneButton = parcel.readString();
        cancelButton = parcel.readString();
        phoneNumber = parcel.readString();
        tel = parcel.readString();
        phoneAlreadyExists = parcel.readByte() != 0;
        suspended = parcel.readByte() != 0;
        callMode = parcel.readByte() != 0;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public String getRegisterPhoneButton() {
        return registerPhoneButton;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int describeContents() {
        return 0;
    }

    public String getTel() {
        return tel;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCallMode() {
        return callMode;
    }

    public boolean isPhoneAlreadyExists() {
        return phoneAlreadyExists;
    }

    public boolean isSuspended() {
        return suspended;
    }

    /**
     * The three flags go last, after tel, and must keep the order phoneAlreadyExists, suspended,
     * callMode so they match the constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(registerPhoneButton);
        parcel.writeString(cancelButton);
        parcel.writeString(phoneNumber);
        parcel.writeString(tel);
        parcel.writeByte((byte) (phoneAlreadyExists ? 1 : 0));
        parcel.writeByte((byte) (suspended ? 1 : 0));
        parcel.writeByte((byte) (callMode ? 1 : 0));
    }
}
