/*
 * A service variant of the product add/edit screen with its own layout and a necessary-information
 * field. createRequest builds a "SERVICE" product, adds that text and sends it through
 * editProduct. onCreate installs a price binder and a service-model adapter, and onSubmit runs
 * three validators before onPrepare.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.widget.EditText;


import com.gartetia.android.R;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

import app.ui.adapter.ServiceModelAdapter;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.dto.ProductOptions;
import app.launch.PriceFieldsBinder;
import app.launch.UiUtils;
import retrofit2.Call;

public class BaseServicesActivity extends BaseAddOrEditProductActivity {
    public EditText necessaryInfoEdit;

    @Override
    public final void bindViews() {
        super.bindViews();
        necessaryInfoEdit = findViewById(R.id.edt_necessary_information);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_base_services;
    }

    @Override
    public final Call<ApiResponse<ProductOptions>> createRequest() {
        Product product = this.buildProduct("SERVICE", null);
        String info = UiUtils.getText(necessaryInfoEdit);
        // Blank input is sent as an empty string.
        product.setNecessaryInformation(UiUtils.isNotEmpty(info) ? info : "");
        return ApiFactory.getApi().editProduct(product);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        singleModel = new PriceFieldsBinder(getRootView(), activity);
        modelsAdapter = new ServiceModelAdapter(activity, productModels);
        UiUtils.setLinearLayout(1, modelsRecycler);
        // The cast is needed because modelsAdapter is declared with a broader type.
        modelsRecycler.setAdapter((ServiceModelAdapter) modelsAdapter);
        haveModelTitle.setText(UiUtils.getString(R.string.haveModelForThisServiceTitle));
        descriptionTitle.setText(UiUtils.getString(R.string.writeDescForServices));

        // The price fields start from an empty InvoiceProduct.
        singleModel.bindProduct(new InvoiceProduct());
    }

    @Override
    public final void onSubmit() {
        // The && chain stops at the first failing validator, so later checks do not run.
        if (validateInputs() && validateModelPrices() && validateDiscounts()) {
            onPrepare();
        }
    }
}
