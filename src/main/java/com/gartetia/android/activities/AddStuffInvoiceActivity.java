/*
 * Sets the product-invoice toolbar title on the shared invoice form and names
 * AddStuffForInvoiceActivity as the screen that follows.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import com.gartetia.android.R;

import app.launch.UiUtils;

public class AddStuffInvoiceActivity extends BaseAddInvoiceActivity {

    @Override
    public final Class<?> getNextActivityClass() {
        return AddStuffForInvoiceActivity.class;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.addStuffInvoiceTitle), 0, true);
    }
}
