/*
 * Represents one line of a cart or invoice: product and model titles, the product and model
 * objects, the unit, a fractional quantity and a set of prices stored as long values, all read
 * from JSON keys. Instances pass between Android components as a Parcelable and also declare
 * Serializable and Cloneable. Three of the eight price values have getters: the model's original
 * price, the total discount and the total final price. Quantity, titles, product objects and the
 * removal flag can also be set.
 */
package com.gartetia.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CartItem implements Parcelable, Serializable, Cloneable {

	@SerializedName("product_model_title")
	private String productModelTitle;
	@SerializedName("product_title")
	private String productTitle;
	@SerializedName("product_model")
	private InvoiceProduct productModel;
	@SerializedName("unit")
	private Unit unit;
	/**
	 * quantity is a double, so it can hold a fractional amount such as 1.5 of a unit, while every
	 * price is a whole-number long.
	 */
	@SerializedName("quantity")
	private double quantity;
	@SerializedName("total_original_price")
	private long totalOriginalPrice;
	@SerializedName("product_model_original_price")
	private long productModelOriginalPrice;
	@SerializedName("product_model_after_discount_price")
	private long productModelAfterDiscountPrice;
	@SerializedName("total_discount_amount")
	private long totalDiscountAmount;
	@SerializedName("total_after_discount_price")
	private long totalAfterDiscountPrice;
	@SerializedName("product_model_final_price")
	private long productModelFinalPrice;
	@SerializedName("total_final_price")
	private long totalFinalPrice;
	@SerializedName("product_model_purchase_price")
	private long productModelPurchasePrice;
	@SerializedName("sort")
	private int sort;
	@SerializedName("product_model_service_description")
	private String productModelServiceDescription;
	@SerializedName("product")
	private Product product;
	@SerializedName("should_remove")
	private boolean shouldRemove;

	public Product getProduct() {
		return product;
	}

	public InvoiceProduct getProductModel() {
		return productModel;
	}

	public long getProductModelOriginalPrice() {
		return productModelOriginalPrice;
	}

	@Override public int describeContents() {
		return 0;
	}

	public String getProductModelTitle() {
		return productModelTitle;
	}

	public String getProductTitle() {
		return productTitle;
	}

	public double getQuantity() {
		return quantity;
	}

	public long getTotalDiscountAmount() {
		return totalDiscountAmount;
	}

	public long getTotalFinalPrice() {
		return totalFinalPrice;
	}

	public Unit getUnit() {
		return unit;
	}

	public boolean getShouldRemove() {
		return shouldRemove;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public void setProductModel(InvoiceProduct productModel) {
		this.productModel = productModel;
	}

	public void setProductModelTitle(String productModelTitle) {
		this.productModelTitle = productModelTitle;
	}

	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public void setShouldRemove(boolean shouldRemove) {
		this.shouldRemove = shouldRemove;
	}

	/**
	 * The write order is the parcel layout and does not follow field declaration order. The Parcel
	 * constructor reads the same seventeen values in the same sequence, so any change must be made
	 * on both sides together. The boolean is sent as a byte, 1 for true and 0 for false.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte(this.shouldRemove ? (byte) 1 : (byte) 0);
		dest.writeLong(this.productModelFinalPrice);
		dest.writeDouble(this.quantity);
		dest.writeString(this.productModelTitle);
		dest.writeLong(this.productModelPurchasePrice);
		dest.writeInt(this.sort);
		dest.writeLong(this.totalOriginalPrice);
		dest.writeString(this.productModelServiceDescription);
		dest.writeString(this.productTitle);
		dest.writeLong(this.totalFinalPrice);
		dest.writeLong(this.productModelAfterDiscountPrice);
		dest.writeLong(this.totalAfterDiscountPrice);
		dest.writeLong(this.totalDiscountAmount);
		dest.writeParcelable(this.unit, flags);
		dest.writeLong(this.productModelOriginalPrice);
		dest.writeParcelable(this.productModel, flags);
		dest.writeParcelable(this.product, flags);
	}

	/**
	 * Leaves every field at its default: references null, prices, sort and quantity 0, and the
	 * removal flag false.
	 */
	public CartItem() {
	}

	public CartItem(Parcel in) {
		// Any nonzero byte reads back as true, matching the 1 written for true.
		this.shouldRemove = in.readByte() != 0;
		this.productModelFinalPrice = in.readLong();
		this.quantity = in.readDouble();
		this.productModelTitle = in.readString();
		this.productModelPurchasePrice = in.readLong();
		this.sort = in.readInt();
		this.totalOriginalPrice = in.readLong();
		this.productModelServiceDescription = in.readString();
		this.productTitle = in.readString();
		this.totalFinalPrice = in.readLong();
		this.productModelAfterDiscountPrice = in.readLong();
		this.totalAfterDiscountPrice = in.readLong();
		this.totalDiscountAmount = in.readLong();
		// Each nested Parcelable is read with its own class's loader so that its CREATOR can be
		// located.
		this.unit = in.readParcelable(Unit.class.getClassLoader());
		this.productModelOriginalPrice = in.readLong();
		this.productModel = in.readParcelable(InvoiceProduct.class.getClassLoader());
		this.product = in.readParcelable(Product.class.getClassLoader());
	}

	public static final Parcelable.Creator<CartItem> CREATOR = new Parcelable.Creator<CartItem>() {
		@Override public CartItem createFromParcel(Parcel source) {
			return new CartItem(source);
		}

		@Override public CartItem[] newArray(int size) {
			return new CartItem[size];
		}
	};
}
