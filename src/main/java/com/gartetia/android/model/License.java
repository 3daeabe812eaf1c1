/*
 * Holds a store's license state from JSON: the status string, demo-license expiry and days left
 * with display text, premium-service days left with a color and a background media file, and a
 * flag for holding both a premium license and premium service. Most fields have getters. The
 * premium-service values, the status and both flags also have setters. The object parcels all
 * eight values in one fixed order so it can be passed between Android components.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class License implements Parcelable {

	@SerializedName("demo_license_days_left_text")
	private String demoLicenseDaysLeftText;
	@SerializedName("service_premium_days_left_color")
	private String servicePremiumDaysLeftColor;
	@SerializedName("service_premium_days_left_background")
	private MediaFile servicePremiumDaysLeftBackground;
	@SerializedName("has_premium_license_and_premium_service")
	private boolean hasPremiumLicenseAndPremiumService;
	@SerializedName("is_demo_license_expired")
	private boolean isDemoLicenseExpired;
	@SerializedName("service_premium_days_left")
	private int servicePremiumDaysLeft;
	@SerializedName("demo_license_days_left")
	private int demoLicenseDaysLeft;
	@SerializedName("license_status")
	private String licenseStatus;

	public License() {
	}

	public String getDemoLicenseDaysLeftText() {
		return demoLicenseDaysLeftText;
	}

	public String getLicenseStatus() {
		return licenseStatus;
	}

	public int getServicePremiumDaysLeft() {
		return servicePremiumDaysLeft;
	}

	@Override public int describeContents() {
		return 0;
	}

	public MediaFile getServicePremiumDaysLeftBackground() {
		return servicePremiumDaysLeftBackground;
	}

	public String getServicePremiumDaysLeftColor() {
		return servicePremiumDaysLeftColor;
	}

	public boolean isDemoLicenseExpired() {
		return isDemoLicenseExpired;
	}

	public boolean hasPremiumLicenseAndPremiumService() {
		return hasPremiumLicenseAndPremiumService;
	}

	public void setDemoLicenseExpired(boolean demoLicenseExpired) {
		isDemoLicenseExpired = demoLicenseExpired;
	}

	public void setHasPremiumLicenseAndPremiumService(boolean hasPremiumLicenseAndPremiumService) {
		this.hasPremiumLicenseAndPremiumService = hasPremiumLicenseAndPremiumService;
	}

	public void setLicenseStatus(String licenseStatus) {
		this.licenseStatus = licenseStatus;
	}

	public void setServicePremiumDaysLeft(int servicePremiumDaysLeft) {
		this.servicePremiumDaysLeft = servicePremiumDaysLeft;
	}

	public void setServicePremiumDaysLeftBackground(MediaFile servicePremiumDaysLeftBackground) {
		this.servicePremiumDaysLeftBackground = servicePremiumDaysLeftBackground;
	}

	public void setServicePremiumDaysLeftColor(String servicePremiumDaysLeftColor) {
		this.servicePremiumDaysLeftColor = servicePremiumDaysLeftColor;
	}

	/**
	 * The layout is two strings, a nested Parcelable, two booleans as bytes, two ints and a final
	 * string, and the Parcel constructor reads them in this same order. The same-typed pairs must
	 * not be swapped on one side only: that would not fail, but would exchange their values.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.demoLicenseDaysLeftText);
		dest.writeString(this.servicePremiumDaysLeftColor);
		dest.writeParcelable(this.servicePremiumDaysLeftBackground, flags);
		dest.writeByte(this.hasPremiumLicenseAndPremiumService ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isDemoLicenseExpired ? (byte) 1 : (byte) 0);
		dest.writeInt(this.servicePremiumDaysLeft);
		dest.writeInt(this.demoLicenseDaysLeft);
		dest.writeString(this.licenseStatus);
	}

	public License(Parcel in) {
		this.demoLicenseDaysLeftText = in.readString();
		this.servicePremiumDaysLeftColor = in.readString();
		// readParcelable is given MediaFile's class loader so it can find that type's CREATOR. A
		// null written by writeParcelable reads back as null.
		this.servicePremiumDaysLeftBackground = in.readParcelable(MediaFile.class.getClassLoader());
		// A nonzero byte means true, mirroring the 1 or 0 written for each flag.
		this.hasPremiumLicenseAndPremiumService = in.readByte() != 0;
		this.isDemoLicenseExpired = in.readByte() != 0;
		this.servicePremiumDaysLeft = in.readInt();
		this.demoLicenseDaysLeft = in.readInt();
		this.licenseStatus = in.readString();
	}

	public static final Parcelable.Creator<License> CREATOR = new Parcelable.Creator<License>() {
		@Override public License createFromParcel(Parcel source) {
			return new License(source);
		}

		@Override public License[] newArray(int size) {
			return new License[size];
		}
	};
}
