/*
 * Edits an existing physical product. onCreate sets the toolbar and calls fetchProduct, and
 * populateProduct applies the product's unit and then fills the models. A product already in the
 * cart shows PaymentDetailDialog before loadProduct; other products go to loadProduct directly.
 * Back always goes through the exit dialog.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;


import app.launch.DialogUtils;
import app.launch.UiUtils;
import app.listeners.AddOrEditProductActivity;
import app.listeners.EditStuffListener;
import app.ui.adapter.StuffModelAdapter;
import listeners.ExitConfirmListener;
import ui.dialog.PaymentDetailDialog;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;
import com.gartetia.android.model.Unit;

import java.util.ArrayList;

public class EditStuffActivity extends AddOrEditProductActivity {

    @Override
    public final void showSubmitButton() {
        super.showSubmitButton();
        submitProgress.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideSubmitButton() {
        super.hideSubmitButton();
        submitButton.setVisibility(View.GONE);
        submitProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        UiUtils.hideKeyboard(this);
        DialogUtils.showExitDialog(this, R.string.defaultExitDialogDescription, new ExitConfirmListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.editProductImagesTitle), 0, true);
        fetchProduct();
    }

    @Override
    public final void onPrepare() {
        // When the product is in the cart, the dialog runs first with EditStuffListener. Otherwise submit
        // runs at once.
        if (isProductInCache()) {
            new PaymentDetailDialog(activity, DialogUtils.productInInvoicePopup(), new EditStuffListener(this)).show();
        } else {
            loadProduct();
        }
    }

    @Override
    public final void populateProduct(Product product) {

        // The unit is stored on singleModel and on the models adapter before super.populateProduct
        // runs, and unitHelper shows it only afterwards. A product without a unit leaves all three
        // untouched.
        Unit unit = product.getUnit();
        if (unit != null) {
            singleModel.unit = unit;
            ((StuffModelAdapter) modelsAdapter).selectedCategory = unit;
        }

        super.populateProduct(product);

        if (unit != null) {
            unitHelper.showSelectedUnit(unit.getId());
        }

        // Several models replace the adapter's list after it is cleared; a single model is bound
        // to singleModel.
        if (product.hasMultipleModels()) {
            ArrayList<InvoiceProduct> productModels = product.getProductModels();
            this.productModels.clear();
            UiUtils.addItems(modelsAdapter, this.productModels, productModels);
        } else {
            singleModel.bindProduct(product.getFirstProductModel());
        }
    }
}
