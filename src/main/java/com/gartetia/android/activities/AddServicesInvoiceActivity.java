/*
 * Sets the service-invoice toolbar title on the shared invoice form and names
 * AddServicesForInvoiceActivity as the screen that follows.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import com.gartetia.android.R;

import app.launch.UiUtils;

public class AddServicesInvoiceActivity extends BaseAddInvoiceActivity {

    @Override
    public final Class<?> getNextActivityClass() {
        return AddServicesForInvoiceActivity.class;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.addServiceInvoiceTitle), 0, true);
    }
}
