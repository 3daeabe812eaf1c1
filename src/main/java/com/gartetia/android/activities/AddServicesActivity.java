/*
 * Opens the service editor for a new service: after the base setup it binds an empty
 * InvoiceProduct to the shared model, calls createProduct2 with true, and loads the product on
 * prepare.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import app.launch.UiUtils;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;

public class AddServicesActivity extends BaseServicesActivity {

    @Override
    public final void onBackPressed() {
        // The service created on the server when the screen opened stays there as the draft.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setupToolbar(this,
                null,
                UiUtils.getString(R.string.addServices),
                0, true);
        singleModel.bindProduct(new InvoiceProduct());
        createProduct2(true);
    }

    @Override
    public final void onPrepare() {
        loadProduct();
    }
}
