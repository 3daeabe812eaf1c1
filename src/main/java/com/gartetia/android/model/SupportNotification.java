/*
 * Carries notification data mapped by Gson: invoice id and type, a link, a navbar setting status,
 * ticket id and title, and an unread ticket count. It can be passed as a Parcelable or through
 * Java serialization. The only declared constructor reads from a Parcel in the same order that
 * writeToParcel writes.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.launch.UiUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SupportNotification implements Parcelable, Serializable, Cloneable {

	public static final Creator<SupportNotification> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel in) {
			return new SupportNotification(in);
		}

		@Override
		public final Object[] newArray(int size) {
			return new SupportNotification[size];
		}
	};
	@SerializedName(value="invoice_id")
	private int invoiceId;
	@SerializedName(value="invoice_type")
	private String invoiceType;
	@SerializedName(value="link")
	private String link;
	@SerializedName(value="navbar_setting_status")
	private String navbarSettingStatus;
	@SerializedName(value="ticket_id")
	private int ticketId;
	@SerializedName(value="ticket_title")
	private String ticketTitle;
	@SerializedName(value="unread_ticket_count")
	private int unreadTicketCount;

	public SupportNotification(Parcel in) {
		this.unreadTicketCount = in.readInt();
		this.invoiceId = in.readInt();
		this.invoiceType = in.readString();
		this.link = in.readString();
		this.ticketTitle = in.readString();
		this.ticketId = in.readInt();
		this.navbarSettingStatus = in.readString();
	}

	public final int getInvoiceId() {
		return this.invoiceId;
	}

	public final String getLink() {
		return this.link;
	}

	public final String getNavbarSettingStatus() {
		return this.navbarSettingStatus;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	public final int getTicketId() {
		return this.ticketId;
	}

	public final String getTicketTitle() {
		return this.ticketTitle;
	}

	/**
	 * Returns true only for the exact, case-sensitive value SERVICE. The isNotEmpty check
	 * short-circuits, so equals runs only for strings that pass it; a value such as service gives
	 * false.
	 */
	public final boolean isServiceType() {
		return UiUtils.isNotEmpty(this.invoiceType) && this.invoiceType.equals("SERVICE");
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// unreadTicketCount has no getter, but it is still written first and read first, so it
		// keeps its place in the parcel layout.
		dest.writeInt(this.unreadTicketCount);
		dest.writeInt(this.invoiceId);
		dest.writeString(this.invoiceType);
		dest.writeString(this.link);
		dest.writeString(this.ticketTitle);
		dest.writeInt(this.ticketId);
		dest.writeString(this.navbarSettingStatus);
	}
}
