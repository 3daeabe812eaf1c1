/*
 * Product picker that submits the selected product ids to the trending list: onRefresh shows the
 * loading view and enqueues addTrendingProducts with those ids, leaving the result to
 * AddTrendingProductsCallback.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import com.gartetia.android.R;

import app.listeners.AddTrendingProductsCallback;
import app.launch.UiUtils;
import app.network.ApiFactory;

public class AddTrendingProductsActivity extends BaseChooseProductsActivity {
    @Override
    public final void onRefresh() {
        UiUtils.setLoading(loadingView, true);
        // Ids come from the base class's current selection at the moment of refresh.
        UiUtils.enqueueRequest(ApiFactory.getApi().addTrendingProducts(getSelectedIds()), new AddTrendingProductsCallback(this), activity, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setupToolbar(activity, null, UiUtils.getStr(R.string.addProductsToTrendingList), 0, true);
    }
}
