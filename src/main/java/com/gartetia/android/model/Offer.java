/*
 * Describes one offer as mapped by Gson: title, description, a long price, an int id, three flags
 * and a list of City objects. ShippingMethodsResponse also uses it for each entry of a
 * shipping_methods array. It moves between components as a Parcelable: writeToParcel packs the
 * scalars first, then the three booleans as bytes, then the city list, and the Parcel constructor
 * reads them back in that order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Offer implements Parcelable {
	public static final Creator<Offer> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel in) {
			return new Offer(in);
		}

		@Override
		public final Object[] newArray(int size) {
			return new Offer[size];
		}
	};
	@SerializedName(value="carriage_forward")
	private boolean carriageForward;
	@SerializedName(value="cities")
	private ArrayList<City> cities;
	@SerializedName(value="countrywide_support")
	private boolean countrywideSupport;
	@SerializedName(value="description")
	private String description;
	@SerializedName(value="id")
	private int offerId;
	@SerializedName(value="price")
	private long price;
	@SerializedName(value="published")
	private boolean published;
	public int position;
	@SerializedName(value="title")
	private String title;

	public Offer() {
	}

	/**
	 * Returns the stored list reference, so changes made by a caller affect this offer. The field
	 * stays null when the JSON has no cities key and setCities was never called.
	 */
	public final ArrayList<City> getCities() {
		return this.cities;
	}

	public final String getDescription() {
		return this.description;
	}

	public final int getOfferId() {
		return this.offerId;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public final long getPrice() {
		return this.price;
	}

	public final String getTitle() {
		return this.title;
	}

	public final boolean getCarriageForward() {
		return this.carriageForward;
	}

	public final boolean getCountrywideSupport() {
		return this.countrywideSupport;
	}

	public final boolean isPublished() {
		return this.published;
	}

	public final void setCarriageForward(boolean carriageForward) {
		this.carriageForward = carriageForward;
	}

	public final void setCities(ArrayList<City> cities) {
		this.cities = cities;
	}

	public final void setCountrywideSupport(boolean countrywideSupport) {
		this.countrywideSupport = countrywideSupport;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setOfferId(int offerId) {
		this.offerId = offerId;
	}

	public final void setPrice(long price) {
		this.price = price;
	}

	public final void setPublished(boolean published) {
		this.published = published;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.position);
		dest.writeString(this.description);
		dest.writeLong(this.price);
		dest.writeInt(this.offerId);
		dest.writeString(this.title);
		// Each flag becomes one byte, 1 for true and 0 for false, in the order published,
		// carriageForward, countrywideSupport. The reader turns any nonzero byte back into true.
		dest.writeByte((byte)(this.published ? 1 : 0));
		dest.writeByte((byte)(this.carriageForward ? 1 : 0));
		dest.writeByte((byte)(this.countrywideSupport ? 1 : 0));
		// writeTypedList stores the list size and then each City through its own writeToParcel;
		// createTypedArrayList with City.CREATOR rebuilds the list. A null list is written as a
		// null marker and comes back as null.
		dest.writeTypedList(this.cities);
	}

	public Offer(Parcel in) {
		this.position = in.readInt();
		this.description = in.readString();
		this.price = in.readLong();
		this.offerId = in.readInt();
		this.title = in.readString();
		this.published = in.readByte() != 0;
		this.carriageForward = in.readByte() != 0;
		this.countrywideSupport = in.readByte() != 0;
		this.cities = in.createTypedArrayList(City.CREATOR);
	}
}
