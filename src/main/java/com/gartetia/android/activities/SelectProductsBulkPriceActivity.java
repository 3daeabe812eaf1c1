/*
 * Lets the user pick products for a bulk price update from a paged server list. onCreate seeds the
 * adapter with the products passed in "selectedProductModels" and wires a confirm action, a scroll
 * listener and a ProductSelectionDialog, then loads the first page. loadProducts uses isLoading to
 * block overlapping requests, and resetLoadingState clears that flag along with the toolbar
 * indicators. The page index, query and flags are public fields, and the listener and callback
 * objects are each given this activity.
 */
package com.gartetia.android.activities;

import ui.ConfirmClickListener;
import ui.ListLayoutHelper;
import ui.ProductsScrollListener;
import ui.ProductListCallback;
import ui.ProductSelectionListener;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SelectProductsAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.ProductItem;
import com.gartetia.android.webservice.apiresponse.BulkProductsResponse;

import java.util.ArrayList;

import http.ApiCall;
import util.ActivityUtils;
import util.ProductSelectionDialog;
import api.ApiClient;
import api.ApiResponse;

public class SelectProductsBulkPriceActivity extends AppCompatActivity {

    /**
     * Handed to the adapter at construction. The products from the intent go into the adapter's
     * items list instead, not into this list.
     */
    public final ArrayList<ProductItem> selectedProducts = new ArrayList<>();

    public RecyclerView productsList;
    public LinearLayout emptyView;
    public SelectProductsAdapter productsAdapter;
    public boolean isProcessing = false;
    public boolean isLoading = false;
    public boolean isActionEnabled = false;
    public int pageIndex = 0;
    public String searchQuery = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_products_bulk_price);
        productsList = findViewById(R.id.rec_products);
        emptyView = findViewById(R.id.li_empty);
        ActivityUtils.setupToolbar(this, ActivityUtils.getToolbar(this), ActivityUtils.getString(R.string.products), 0, true);
        ActivityUtils.setupActionButton(ActivityUtils.getString(R.string.confirm), this, ActivityUtils.getToolbar(this), R.drawable.ripple_primary_r10, new ConfirmClickListener(this));
        productsAdapter = new SelectProductsAdapter(this, selectedProducts);
        ListLayoutHelper.setup(productsList);
        productsList.setAdapter(productsAdapter);
        productsList.addOnScrollListener(new ProductsScrollListener(this));
        ArrayList<ProductItem> selected = (ArrayList<ProductItem>) getIntent().getSerializableExtra("selectedProductModels");
        // Requires the "selectedProductModels" extra, because ArrayList.addAll throws on a null
        // argument.
        productsAdapter.items.addAll(selected);
        productsAdapter.refresh();
        new ProductSelectionDialog(this, ActivityUtils.getToolbar(this), new ProductSelectionListener(this));
        // The first load passes clear=true to the callback and shows the toolbar progress.
        loadProducts(true, true);
    }

    public final void loadProducts(boolean clear, boolean showProgress) {
        // A request made while one is in flight is dropped, not queued. isLoading stays true until
        // resetLoadingState sets it back to false.
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (showProgress) {
            ActivityUtils.setProgressVisible(ActivityUtils.getToolbar(this), true);
        }
        ApiCall<ApiResponse<BulkProductsResponse>> call = ApiClient.getInstance().productListOfBulkUpdatePrice(pageIndex, searchQuery);
        if (call != null) {
            // While the request runs, the action button's visibility follows isActionEnabled.
            ActivityUtils.setActionVisible(ActivityUtils.getToolbar(this), isActionEnabled);
            ActivityUtils.callApi(call, new ProductListCallback(this, clear), this, true);
        }
    }

    /**
     * Static, so it takes the activity explicitly. It hides back, progress and action in the
     * toolbar whatever isActionEnabled holds.
     */
    public static void resetLoadingState(SelectProductsBulkPriceActivity a) {
        a.isLoading = false;
        ActivityUtils.setBackVisible(ActivityUtils.getToolbar(a), false);
        ActivityUtils.setProgressVisible(ActivityUtils.getToolbar(a), false);
        ActivityUtils.setActionVisible(ActivityUtils.getToolbar(a), false);
    }
}
