/*
 * Gathers a store's configuration in one object: its id and a timestamp, nested license, store,
 * SMS, website and general settings, and lists of payment and shipping methods. Each nested object
 * and list element is itself Parcelable, so the whole configuration is parceled in one pass. The
 * only declared constructor reads from a Parcel, and all other members are getters plus the
 * parceling methods.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class StoreConfig implements Parcelable {

	/**
	 * Taken from now_timestamp and stored once, so it does not change as time passes.
	 */
	@SerializedName("now_timestamp")
	private long nowTimestamp;
	@SerializedName("id")
	private int storeId;
	@SerializedName("store_setting")
	private StoreProfile storeSetting;
	@SerializedName("sms_setting")
	private SmsSettings smsSetting;
	@SerializedName("website_setting")
	private WebsiteInfo websiteSetting;
	@SerializedName("payment_methods")
	private ArrayList<PaymentMethodEntry> paymentMethods;
	@SerializedName("shipping_methods")
	private ArrayList<Offer> shippingMethods;
	@SerializedName("general_setting")
	private InvoiceDetails generalSetting;
	@SerializedName("store_license")
	private License storeLicense;

	/**
	 * Reads fields in the order writeToParcel writes them: the id, then five nested Parcelables,
	 * the two lists, and the timestamp last. The lists are rebuilt with each element type's
	 * CREATOR, which pairs with writeTypedList.
	 */
	public StoreConfig(Parcel in) {
		this.storeId = in.readInt();
		this.storeLicense = in.readParcelable(License.class.getClassLoader());
		this.storeSetting = in.readParcelable(StoreProfile.class.getClassLoader());
		this.smsSetting = in.readParcelable(SmsSettings.class.getClassLoader());
		this.generalSetting = in.readParcelable(InvoiceDetails.class.getClassLoader());
		this.websiteSetting = in.readParcelable(WebsiteInfo.class.getClassLoader());
		this.paymentMethods = in.createTypedArrayList(PaymentMethodEntry.CREATOR);
		this.shippingMethods = in.createTypedArrayList(Offer.CREATOR);
		this.nowTimestamp = in.readLong();
	}

	public InvoiceDetails getGeneralSetting() {
		return generalSetting;
	}

	public int getStoreId() {
		return storeId;
	}

	public long getNowTimestamp() {
		return nowTimestamp;
	}

	@Override public int describeContents() {
		return 0;
	}

	public ArrayList<PaymentMethodEntry> getPaymentMethods() {
		return paymentMethods;
	}

	public ArrayList<Offer> getShippingMethods() {
		return shippingMethods;
	}

	public SmsSettings getSmsSetting() {
		return smsSetting;
	}

	public License getStoreLicense() {
		return storeLicense;
	}

	public StoreProfile getStoreSetting() {
		return storeSetting;
	}

	public WebsiteInfo getWebsiteSetting() {
		return websiteSetting;
	}

	/**
	 * Changing this sequence without changing the constructor the same way would make every later
	 * read take the wrong bytes.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.storeId);
		dest.writeParcelable(this.storeLicense, flags);
		dest.writeParcelable(this.storeSetting, flags);
		dest.writeParcelable(this.smsSetting, flags);
		dest.writeParcelable(this.generalSetting, flags);
		dest.writeParcelable(this.websiteSetting, flags);
		dest.writeTypedList(this.paymentMethods);
		dest.writeTypedList(this.shippingMethods);
		dest.writeLong(this.nowTimestamp);
	}

	public static final Parcelable.Creator<StoreConfig> CREATOR = new Parcelable.Creator<StoreConfig>() {
		@Override public StoreConfig createFromParcel(Parcel source) {
			return new StoreConfig(source);
		}

		@Override public StoreConfig[] newArray(int size) {
			return new StoreConfig[size];
		}
	};
}
