/*
 * Holds invoice settings filled by Gson: notes, a Unit, a packing price as a long, an expiration
 * string and two Category2 values under currency and website_currency. The expiration string is
 * used in three ways: read raw, compared with the literal unlimited, or split into year, month and
 * day through UiUtils.datePart. Instances move between components as a Parcelable whose write and
 * read sides share a single field order.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.launch.UiUtils;

import com.google.gson.annotations.SerializedName;

public final class InvoiceDetails implements Parcelable {
	public static final Creator<InvoiceDetails> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel in) {
			return new InvoiceDetails(in);
		}

		@Override
		public final Object[] newArray(int size) {
			return new InvoiceDetails[size];
		}
	};
	@SerializedName(value="currency")
	private Category2 currency;
	@SerializedName(value="invoice_expiration")
	private String invoiceExpiration;
	@SerializedName(value="invoice_notes")
	private String invoiceNotes;
	/**
	 * The price is kept as the long that the JSON supplies. This class does no scaling or
	 * conversion on it.
	 */
	@SerializedName(value="invoice_packing_price")
	private long invoicePackingPrice;
	@SerializedName(value="invoice_unit")
	private Unit invoiceUnit;
	@SerializedName(value="website_currency")
	private Category2 websiteCurrency;

	public InvoiceDetails() {
	}

	public final Category2 getCurrency() {
		return this.currency;
	}

	/**
	 * The three expiration getters pass index 1, 2 or 3, together with the raw invoiceExpiration
	 * string, to UiUtils.datePart. They differ only in that index.
	 */
	public final int getExpirationYear() {
		return UiUtils.datePart(1, this.invoiceExpiration);
	}

	public final int getExpirationMonth() {
		return UiUtils.datePart(2, this.invoiceExpiration);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public final int getExpirationDay() {
		return UiUtils.datePart(3, this.invoiceExpiration);
	}

	public final String getInvoiceExpiration() {
		return this.invoiceExpiration;
	}

	public final String getInvoiceNotes() {
		return this.invoiceNotes;
	}

	public final long getInvoicePackingPrice() {
		return this.invoicePackingPrice;
	}

	public final Unit getInvoiceUnit() {
		return this.invoiceUnit;
	}

	public final Category2 getWebsiteCurrency() {
		return this.websiteCurrency;
	}

	/**
	 * The isNotEmpty guard runs first, so equals is reached only for strings that this check
	 * accepts. The match is exact and case-sensitive: unlimited gives true, while Unlimited or
	 * never both give false.
	 */
	public final boolean isUnlimitedExpiration() {
		String expiration = this.invoiceExpiration;
		return UiUtils.isNotEmpty(expiration) ? expiration.equals("unlimited") : false;
	}

	public final void setCurrency(Category2 currency) {
		this.currency = currency;
	}

	public final void setInvoiceExpiration(String invoiceExpiration) {
		this.invoiceExpiration = invoiceExpiration;
	}

	public final void setInvoiceNotes(String invoiceNotes) {
		this.invoiceNotes = invoiceNotes;
	}

	public final void setInvoicePackingPrice(long invoicePackingPrice) {
		this.invoicePackingPrice = invoicePackingPrice;
	}

	public final void setInvoiceUnit(Unit unit) {
		this.invoiceUnit = unit;
	}

	public final void setWebsiteCurrency(Category2 websiteCurrency) {
		this.websiteCurrency = websiteCurrency;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.invoiceNotes);
		// Unit and both Category2 values go through writeParcelable. Each is written with its
		// class name and read back in the constructor with the matching class loader.
		dest.writeParcelable(this.invoiceUnit, flags);
		dest.writeLong(this.invoicePackingPrice);
		dest.writeString(this.invoiceExpiration);
		dest.writeParcelable(this.currency, flags);
		dest.writeParcelable(this.websiteCurrency, flags);
	}

	public InvoiceDetails(Parcel in) {
		this.invoiceNotes = in.readString();
		this.invoiceUnit = in.readParcelable(Unit.class.getClassLoader());
		this.invoicePackingPrice = in.readLong();
		this.invoiceExpiration = in.readString();
		// currency is read before websiteCurrency, matching the write order. Both use the
		// Category2 loader, so swapping one side alone would silently exchange the two values
		// without any error.
		this.currency = in.readParcelable(Category2.class.getClassLoader());
		this.websiteCurrency = in.readParcelable(Category2.class.getClassLoader());
	}
}
