package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.activity.o_2;

import app.launch.UiUtils;
import app.listeners.AddOrEditProductActivity;
import app.listeners.EditStuffListener;
import app.ui.adapter.StuffModelAdapter;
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
        hideKeyboard();
        closeWithConfirm(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.editProductImagesTitle), 0, true);
        loadProduct();
    }

    @Override
    public final void trySubmit() {
        // When payment is needed, the dialog runs first with EditStuffListener. Otherwise submit
        // runs at once.
        if (needsPayment()) {
            new PaymentDetailDialog(activity, o_2.B(), new EditStuffListener(this)).show();
        } else {
            submit();
        }
    }

    @Override
    public final void bindProduct(Product product) {

        // The unit is pushed into the form and the adapter before super.bindProduct, so the base
        // binding already sees it.
        Unit unit = product.getUnit();
        if (unit != null) {
            modelForm.unit = unit;
            ((StuffModelAdapter) modelsAdapter).selectedCategory = unit;
        }

        super.bindProduct(product);

        detailInput.selectUnit(product.getUnit().getId());

        // Several models replace the models list. A single model is bound into the form instead.
        if (product.hasMultipleModels()) {
            ArrayList<InvoiceProduct> productModels = product.getProductModels();
            models.clear();
            UiUtils.addItems(modelsAdapter, models, productModels);
        } else {
            modelForm.bindModel(product.getFirstProductModel());
        }
    }
}
