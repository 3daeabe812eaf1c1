/*
 * Second step of building a product invoice. It lists PRODUCT entries, opens AddToInvoiceSheet to
 * add a chosen product and InvoiceItemEditSheet to edit an existing line. It then either creates a
 * new PRODUCT invoice or adds the items to the invoice named by the "invoiceId" extra. Both
 * requests send buildInvoiceItemsParams, and the create request also carries customer, name,
 * phone, date, expire time and social id from the intent. onDataLoaded opens AddStuffActivity so a
 * new product can be created.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.InvoiceItemEditSheet;
import app.bottomsheet.AddToInvoiceSheet;
import app.dto.InvoiceParcel;
import app.dto.InvoiceWrapper;
import app.dto.ProductsPage;
import app.launch.UiUtils;
import app.listeners.AddStuffInvoiceCallback;
import app.listeners.AddStuffInvoiceListener;
import retrofit2.Call;
import app.network.ApiFactory;
import app.network.ApiResponse;

import com.gartetia.android.R;
import com.gartetia.android.model.CartItem;
import com.gartetia.android.model.CustomerProfile;
import com.gartetia.android.model.Product;

public class AddStuffForInvoiceActivity extends BaseAddProductForInvoiceActivity {
    public static final int DEFAULT_ID = 0;

    /**
     * Set to the index of the line most recently opened in the edit sheet.
     */
    public int lastProductIndex = 0;

    @Override
    public final Call<ApiResponse<InvoiceWrapper>> getSubmitRequest() {
        // The user id comes from the "customer" extra when present, else null; socialId defaults
        // to 0.
        return ApiFactory.getApi().createInvoice((getIntent().getParcelableExtra("customer") != null) ? ((CustomerProfile) getIntent().getParcelableExtra("customer")).getUserId() : null, getIntent().getStringExtra("clientPhone"), getIntent().getStringExtra("clientName"), getIntent().getStringExtra("date"), "PRODUCT", getExpireTime(), getIntent().getIntExtra("socialId", 0), buildInvoiceItemsParams());
    }

    @Override
    public final Call<ApiResponse<InvoiceParcel>> getAddProductRequest() {
        // Targets the "invoiceId" extra, 0 when missing, with the same item parameters as the
        // create request.
        return ApiFactory.getApi().addProductToInvoice(getIntent().getIntExtra("invoiceId", 0), buildInvoiceItemsParams());
    }

    @Override
    public final Call<ApiResponse<ProductsPage>> getRecentProductsRequest() {
        return ApiFactory.getApi().productsList(scrollPosition, UiUtils.normalizeSearch(searchQuery), null, "PRODUCT", null, null, null);
    }

    @Override
    public final void onItemChanged(CartItem item, int index) {
        lastProductIndex = index;
        // Sheet titles are 1-based: index 0 shows the number 1.
        String nextTitle = String.format(UiUtils.getString(R.string.chooseProductNumberAdded), Integer.valueOf(index + 1));
        FragmentActivity host = activity;
        AddStuffInvoiceListener callback = new AddStuffInvoiceListener(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("invoiceItem", item);
        bundle.putString("title", nextTitle);
        // True when the host activity is this class.
        bundle.putBoolean("isFromStuff", host instanceof AddStuffForInvoiceActivity);
        InvoiceItemEditSheet sheet = new InvoiceItemEditSheet();
        sheet.listener = callback;
        sheet.setArguments(bundle);
        sheet.show(host.getSupportFragmentManager(), null);
        UiUtils.hideKeyboard(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDataLoaded() {
        invoiceHelper.launch(new Intent(activity, AddStuffActivity.class).putExtra("requestCode", 3));
    }

    @Override
    public final void onProductSelected(Product product) {
        // A new line is numbered after the existing ones: with 2 items the title shows 3.
        String nextTitle = String.format(UiUtils.getString(R.string.chooseProductNumberAdded), Integer.valueOf(items.size() + 1));
        FragmentActivity host = activity;
        CartItem newItem = new CartItem();
        AddStuffInvoiceCallback callback = new AddStuffInvoiceCallback(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("invoiceItem", newItem);
        bundle.putParcelable("product", product);
        bundle.putString("title", nextTitle);
        // Set to true unconditionally here, whereas onItemChanged tests the host type.
        bundle.putBoolean("isFromStuff", true);
        AddToInvoiceSheet sheet = new AddToInvoiceSheet();
        sheet.listener = callback;
        sheet.setArguments(bundle);
        sheet.show(host.getSupportFragmentManager(), null);
    }
}
