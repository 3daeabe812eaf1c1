/*
 * Wraps the shipping_methods JSON array so that Gson can map it to a list of Offer objects.
 */
package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ShippingMethodsResponse {
	@SerializedName(value="shipping_methods")
	ArrayList<Offer> shippingMethods;

	public ShippingMethodsResponse() {
	}

	public final ArrayList<Offer> getShippingMethods() {
		return this.shippingMethods;
	}
}
