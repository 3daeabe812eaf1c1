/*
 * Opens the product editor for a new physical product. It binds an empty InvoiceProduct, calls
 * createProduct2 with false, and copies any unit chosen through unitHelper onto the model and the
 * models adapter.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import app.launch.UiUtils;
import app.listeners.AddOrEditProductActivity;
import app.ui.adapter.StuffModelAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Unit;

public class AddStuffActivity extends AddOrEditProductActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The unit for the session id is shown before the model is set up.
        unitHelper.showSelectedUnit(UiUtils.getSession().id);

        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.addProductImagesTitle), 0, true);

        singleModel.bindProduct(new InvoiceProduct());

        createProduct2(false);

        // This runs after createProduct2 and only when a unit is selected, so both the model and
        // StuffModelAdapter start with that unit.
        Unit selected = unitHelper.selectedUnit;
        if (selected != null) {
            singleModel.unit = selected;
            ((StuffModelAdapter) modelsAdapter).selectedCategory = selected;
        }
    }

    @Override
    public final void onPrepare() {
        loadProduct();
    }
}
