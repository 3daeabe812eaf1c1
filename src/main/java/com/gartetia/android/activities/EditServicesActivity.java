package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.activity.o_2;

import app.launch.UiUtils;
import app.listeners.EditServicesConfirm;
import ui.dialog.PaymentDetailDialog;

import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

import java.util.ArrayList;

public class EditServicesActivity extends BaseServicesActivity {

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
        // Back goes through closeWithConfirm instead of finishing directly.
        hideKeyboard();
        closeWithConfirm(null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.editServices), 0, true);
        loadProduct();
    }

    @Override
    public final void trySubmit() {
        // When payment is needed, the dialog runs first and EditServicesConfirm gets this
        // activity. Otherwise submit runs at once.
        if (needsPayment()) {
            new PaymentDetailDialog(activity, o_2.B(), new EditServicesConfirm(this
            )).show();
        } else {
            submit();
        }
    }

    @Override
    public final void bindProduct(Product product) {
        super.bindProduct(product);
        detailInput.setText(product.getNecessaryInformation());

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
