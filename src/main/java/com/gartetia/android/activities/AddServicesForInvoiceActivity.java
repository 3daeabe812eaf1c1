/*
 * Second step of building a service invoice. It lists catalog entries of type SERVICE and lets the
 * user put one on the invoice. It then submits a new SERVICE invoice built from the items together
 * with customer, name, phone, date and social id from the launch intent. A chosen service is added
 * directly when it has one model, or through a ProductSelectBottomSheet when it has several.
 * onDataLoaded opens AddServicesActivity so a new service can be created.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.l_2;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.ProductSelectBottomSheet;
import app.dto.InvoiceWrapper;
import app.dto.ProductsPage;
import app.launch.UiUtils;
import app.listeners.AddServiceCallback;
import retrofit2.Call;
import app.network.ApiFactory;
import app.network.ApiResponse;
import ui.dialog.PaymentDetailDialog;

import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.CustomerProfile;
import com.gartetia.android.model.InvoiceProduct;
import com.gartetia.android.model.Product;

import java.util.ArrayList;
import java.util.HashMap;

public class AddServicesForInvoiceActivity extends BaseAddProductForInvoiceActivity {
    public static final int requestCode = 0;

    @Override
    public final Call<ApiResponse<InvoiceWrapper>> getSubmitRequest() {
        // The customer's user id is sent only when a "customer" extra is present, otherwise null;
        // socialId defaults to 0.
        return ApiFactory.getApi().createInvoice(getIntent().getParcelableExtra("customer") != null ? ((CustomerProfile) getIntent().getParcelableExtra("customer")).getUserId(): null,
                getIntent().getStringExtra("clientPhone"),
                getIntent().getStringExtra("clientName"),
                getIntent().getStringExtra("date"),
                "SERVICE", getExpireTime(),
                getIntent().getIntExtra("socialId", 0),
                buildInvoiceItemsParams());
    }

    @Override
    public final Call<ApiResponse<ProductsPage>> getRecentProductsRequest() {
        // Pages by scrollPosition, filters to the SERVICE type and passes the search text through
        // UiUtils.normalizeSearch.
        return ApiFactory.getApi().productsList(scrollPosition, UiUtils.normalizeSearch(searchQuery), null, "SERVICE", null, null, null);
    }

    @Override
    public final void onItemChanged(CartItem item, int index) {
        // Any item change empties both collections held by cartManager and then calls
        // refreshItems, instead of editing the single item.
        l_2 cart = cartManager;
        ((ArrayList) cart.a).clear();
        ((HashMap) cart.b).clear();
        refreshItems();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the adapter's deleteMode flag after the base setup has run.
        productsAdapter.deleteMode = true;
    }

    @Override
    public final void onDataLoaded() {
        // Opens AddServicesActivity through invoiceHelper with a "requestCode" extra of 3.
        invoiceHelper.launch(new Intent(activity, AddServicesActivity.class).putExtra("requestCode", 3));
    }

    @Override
    public final void onProductSelected(Product product) {
        // Once items is non-empty, any further choice shows the popup and adds nothing, so at most
        // one service is added here.
        if (!items.isEmpty()) {
            new PaymentDetailDialog(activity, DialogUtils.oneServicePopup(), null).show();
        } else if (!product.hasMultipleModels()) {
            // A service with a single model skips the picker and is added with quantity 1 and its
            // first model.
            InvoiceProduct productModel = product.getFirstProductModel();
            CartItem newItem = new CartItem();
            newItem.setQuantity(1.0);
            newItem.setProductModel(productModel);
            addItem(newItem, product);
        } else {
            // The sheet title uses the number 1, since this path runs only while items is empty.
            String title = String.format(UiUtils.getString(R.string.chooseProductNumberAdded), Integer.valueOf(1));
            FragmentActivity host = activity;
            CartItem newItem = new CartItem();
            AddServiceCallback listener = new AddServiceCallback(this, product);
            Bundle bundle = new Bundle();
            bundle.putParcelable("invoiceItem", newItem);
            bundle.putParcelable("product", product);
            bundle.putString("title", title);
            bundle.putBoolean("isFromStuff", false);
            ProductSelectBottomSheet sheet = new ProductSelectBottomSheet();
            sheet.listener = listener;
            sheet.setArguments(bundle);
            sheet.show(host.getSupportFragmentManager(), null);
        }
    }
}
