/*
 * Holds one attribute definition read from JSON through the Gson @SerializedName keys, with its
 * icon media and its list of option values, and passes it between Android components as a
 * Parcelable. getEnabledOptionValues narrows the option list to the selected entries, and the
 * other getters return fields as stored. writeToParcel and the Parcel constructor share one fixed
 * order for the eight fields, so they must change together.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttributeType implements Parcelable {

	@SerializedName("id")
	private int attributeId;
	@SerializedName("title")
	private String title;
	@SerializedName("create_button_title")
	private String createButtonTitle;
	@SerializedName("plural_title")
	private String pluralTitle;
	@SerializedName("choose_title")
	private String chooseTitle;
	@SerializedName("input_type")
	private String inputType;
	@SerializedName("icon_media")
	private MediaFile iconMedia;
	@SerializedName("store_option_values")
	private ArrayList<OptionItem> storeOptionValues;

	public AttributeType() {
	}

	public String getChooseTitle() {
		return chooseTitle;
	}

	public String getCreateButtonTitle() {
		return createButtonTitle;
	}

	public int getAttributeId() {
		return attributeId;
	}

	@Override public int describeContents() {
		return 0;
	}

	public String getInputType() {
		return inputType;
	}

	public MediaFile getIconMedia() {
		return iconMedia;
	}

	public String getPluralTitle() {
		return pluralTitle;
	}

	/**
	 * Builds a new list of the options whose selected flag is set, in their original order; the
	 * OptionItem objects themselves are shared with storeOptionValues. storeOptionValues must be
	 * non-null, since the loop iterates it directly.
	 */
	public ArrayList<OptionItem> getEnabledOptionValues() {
		ArrayList<OptionItem> enabledItems = new ArrayList<>();
		for (OptionItem item : storeOptionValues)
			if (item.selected)
				enabledItems.add(item);
		return enabledItems;
	}

	public ArrayList<OptionItem> getStoreOptionValues() {
		return storeOptionValues;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * This order is the parcel layout: the Parcel constructor reads the values back in exactly
	 * this sequence, so adding or moving a value on one side only misaligns every later read.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.attributeId);
		dest.writeString(this.title);
		dest.writeString(this.createButtonTitle);
		dest.writeString(this.pluralTitle);
		dest.writeString(this.chooseTitle);
		dest.writeString(this.inputType);
		dest.writeParcelable(this.iconMedia, flags);
		dest.writeTypedList(this.storeOptionValues);
	}

	public AttributeType(Parcel in) {
		this.attributeId = in.readInt();
		this.title = in.readString();
		this.createButtonTitle = in.readString();
		this.pluralTitle = in.readString();
		this.chooseTitle = in.readString();
		this.inputType = in.readString();
		this.iconMedia = in.readParcelable(MediaFile.class.getClassLoader());
		this.storeOptionValues = in.createTypedArrayList(OptionItem.CREATOR);
	}

	public static final Parcelable.Creator<AttributeType> CREATOR = new Parcelable.Creator<AttributeType>() {
		@Override public AttributeType createFromParcel(Parcel source) {
			return new AttributeType(source);
		}

		@Override public AttributeType[] newArray(int size) {
			return new AttributeType[size];
		}
	};
}
