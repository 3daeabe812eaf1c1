package com.gartetia.android.activities;

import ui.ConfirmClickListener;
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

import retrofit2.Call;
import app.launch.UiUtils;
import util.ProductSelectionDialog;
import app.network.ApiFactory;
import app.network.ApiResponse;

public class SelectProductsBulkPriceActivity extends AppCompatActivity {

    /**
     * Final list handed to the adapter, which shares the selection state with this screen.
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
        UiUtils.setupToolbar(this, UiUtils.getToolbar(this), UiUtils.getString(R.string.products), 0, true);
        UiUtils.setupActionButton(UiUtils.getString(R.string.confirm), this, UiUtils.getToolbar(this), R.drawable.ripple_primary_r10, new ConfirmClickListener(this));
        productsAdapter = new SelectProductsAdapter(this, selectedProducts);
        UiUtils.setLinearLayout(productsList);
        productsList.setAdapter(productsAdapter);
        productsList.i(new ProductsScrollListener(this));
        // The intent must carry the already selected products under "selectedProductModels"; they
        // are added to the adapter before the first page loads.
        ArrayList<ProductItem> selected = (ArrayList<ProductItem>) getIntent().getSerializableExtra("selectedProductModels");
        productsAdapter.items.addAll(selected);
        productsAdapter.refresh();
        new ProductSelectionDialog(this, UiUtils.getToolbar(this), new ProductSelectionListener(this));
        loadProducts(true, true);
    }

    public final void loadProducts(boolean clear, boolean showProgress) {
        // Only one page request runs at a time; isLoading stays set until resetLoadingState clears
        // it.
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (showProgress) {
            UiUtils.setProgressVisible(UiUtils.getToolbar(this), true);
        }
        // The request uses the current pageIndex and searchQuery, starting at page 0 with an empty
        // query.
        Call<ApiResponse<BulkProductsResponse>> call = ApiFactory.getApi().productListOfBulkUpdatePrice(pageIndex, searchQuery);
        if (call != null) {
            // While a request runs, the action button is shown only when isActionEnabled is set.
            UiUtils.setActionVisible(UiUtils.getToolbar(this), isActionEnabled);
            UiUtils.callApi(call, new ProductListCallback(this, clear), this, true);
        }
    }

    /**
     * Clears the loading flag so the next loadProducts call can run, and hides the back, progress
     * and action views on the toolbar.
     */
    public static void resetLoadingState(SelectProductsBulkPriceActivity a) {
        a.isLoading = false;
        UiUtils.setBackVisible(UiUtils.getToolbar(a), false);
        UiUtils.setProgressVisible(UiUtils.getToolbar(a), false);
        UiUtils.setActionVisible(UiUtils.getToolbar(a), false);
    }
}
