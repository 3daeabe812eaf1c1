/*
 * Groups service details filled by Gson: a subscription button as BannerInfo, a Faq, a list of
 * SampleWebsite entries, and plain headline, summary and footnote strings. Three methods turn the
 * nested objects back into JSON text. The parcel carries position, the three strings, the button
 * and the faq, which the Parcel constructor reads back in the same order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ServiceInfo implements Parcelable {
	public static final Creator<ServiceInfo> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel in) {
			return new ServiceInfo(in);
		}

		@Override
		public final Object[] newArray(int size) {
			return new ServiceInfo[size];
		}
	};
	@SerializedName(value="buy_subscription_button")
	private BannerInfo buySubscriptionButton;
	public int position;
	@SerializedName(value="faq")
	private Faq faq;

	public String headline;
	public String summary;
	public String footnote;

	@SerializedName(value="sample_websites")
	private ArrayList<SampleWebsite> sampleWebsites;

	public ServiceInfo() {
	}

	/**
	 * Each call creates a new Gson instance. A null field is serialized as the JSON text null.
	 */
	public final String buySubscriptionButtonToJson() {
		return new Gson().toJson(this.buySubscriptionButton);
	}

	public final String faqToJson() {
		return new Gson().toJson(this.faq);
	}

	public final String sampleWebsitesToJson() {
		return new Gson().toJson(this.sampleWebsites);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.position);
		dest.writeString(this.headline);
		dest.writeString(this.summary);
		dest.writeString(this.footnote);
		dest.writeParcelable(this.buySubscriptionButton, flags);
		dest.writeParcelable(this.faq, flags);
	}

	public ServiceInfo(Parcel in) {
		this.position = in.readInt();
		this.headline = in.readString();
		this.summary = in.readString();
		this.footnote = in.readString();
		this.buySubscriptionButton = (BannerInfo)in.readParcelable(BannerInfo.class.getClassLoader());
		this.faq = (Faq)in.readParcelable(Faq.class.getClassLoader());
	}
}
