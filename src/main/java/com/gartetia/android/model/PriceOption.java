package com.gartetia.android.model;

/**
 * One choice of the bulk price form's option dialogs (change method, prices to apply on, unit,
 * products): the title shown and the value sent.
 */
public final class PriceOption {
    public int id;
    public String title;
    public String value;
}
