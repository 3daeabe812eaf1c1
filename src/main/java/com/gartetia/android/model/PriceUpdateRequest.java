package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A bulk price change as it is sent for preview: how the price changes (increase, decrease or
 * insert), by how much (a percent or a fixed amount), on which price, for which product models.
 */
public final class PriceUpdateRequest {
    @SerializedName("apply_on")
    private String applyOn;
    @SerializedName("product_model_ids")
    private ArrayList<Integer> selection;
    @SerializedName("unit")
    private String unit;
    @SerializedName("change_method")
    private String changeMethod;
    @SerializedName("scope")
    private String scope;
    @SerializedName("price")
    private String price;

    public void setApplyOn(String applyOn) {
        this.applyOn = applyOn;
    }

    public void setSelection(ArrayList<Integer> selection) {
        this.selection = selection;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setChangeMethod(String changeMethod) {
        this.changeMethod = changeMethod;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
