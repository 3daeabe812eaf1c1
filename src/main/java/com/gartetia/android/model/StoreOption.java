package com.gartetia.android.model;

/**
 * One store-wide option (colour, size, ...) as the store options setting screen lists it: an
 * AttributeType under the name that screen uses, so the option sheets take it as it is.
 */
public class StoreOption extends AttributeType {
}
