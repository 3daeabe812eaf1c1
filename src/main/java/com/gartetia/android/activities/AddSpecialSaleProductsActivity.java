/*
 * Sends the products picked in the shared chooser to the special-sale list.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import app.launch.UiUtils;
import app.listeners.AddSpecialSaleProductsCallback;
import app.network.ApiFactory;

import com.gartetia.android.R;

public class AddSpecialSaleProductsActivity extends BaseChooseProductsActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setupToolbar(activity, null, UiUtils.getString(R.string.addProductsToSpecialSaleList), 0, true);
    }

    @Override
    public final void onRefresh() {
        // onRefresh acts as the submit here. It shows progress on loadingView, then posts
        // getSelectedIds to addSpecialSaleProducts, with AddSpecialSaleProductsCallback taking the
        // result.
        UiUtils.showProgress(loadingView, true);
        UiUtils.executeRequest(
                ApiFactory.getApi().addSpecialSaleProducts(this.getSelectedIds()),
                new AddSpecialSaleProductsCallback(this),
                activity,
                true
        );
    }
}
