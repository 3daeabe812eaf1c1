/*
 * Lets the user tick products from a paged, searchable product list, starting from a selection
 * passed in the selectedProducts extra. onCreate records the starting ids in initialSelectedIds,
 * wires the adapter, scroll, search and save listeners, and makes the first load. loadProducts
 * fetches a page, appends it to products, marks entries whose id is among selectedProducts and
 * picks which empty view to show. isLoading and reloadPending keep loads from overlapping.
 * onBackPressed compares the current ids with the starting ones to decide whether to ask before
 * leaving.
 */
package com.gartetia.android.activities;

import app.launch.DialogUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.dto.ProductsPage;
import app.launch.ReverseIntComparator;
import app.launch.SearchHelper;
import app.launch.UiUtils;
import app.dialog.ConfirmationDialog;
import listeners.ExitConfirmListener;
import app.listeners.ChooseProductsListener;
import app.listeners.ChooseProductsSaveListener;
import app.listeners.ChooseProductsScrollListener;
import app.listeners.ChooseProductsSearchListener;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.ui.adapter.ProductAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.Product;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseChooseProductsActivity extends AppCompatActivity  {

    public final ArrayList<Product> products = new ArrayList();
    public final ArrayList<Product> selectedProducts = new ArrayList();
    public final ArrayList<Integer> initialSelectedIds = new ArrayList();
    public BaseChooseProductsActivity activity;
    public ProductAdapter adapter;
    public RecyclerView productsRecycler;
    public LinearLayout emptyLayout;
    public CardView searchCard;
    public String searchQuery = "";
    /**
     * Set on the first successful load while the activity is alive; the exit dialog is only shown
     * after that.
     */
    public boolean dataLoaded;
    /**
     * hasMore comes from the last page response; isLoading runs from a load's start until its
     * success or error handler.
     */
    public boolean hasMore, isLoading;
    /**
     * Set when a refresh is requested during a load; the end of that load then starts a page-0
     * refresh.
     */
    private boolean reloadPending;
    public View loadingView;

    public final View getProgressView(){
        return UiUtils.getRootView(activity);
    }

    /**
     * Linear search by id that returns the position of the first match in selectedProducts, or -1
     * if there is none. Example: selected ids [4, 9] and a product with id 9 give 1.
     */
    public static int indexOfSelected(BaseChooseProductsActivity activity, Product product) {
        int i = 0;
        while (true) {
            ArrayList<Product> arrayList = activity.selectedProducts;
            if (i >= arrayList.size()) {
                return -1;
            }
            if (product.getId() == arrayList.get(i).getId()) {
                break;
            }
            i++;
        }
        return i;
    }

    /**
     * Calls made while a load is in flight are dropped; a dropped refresh runs once the load ends.
     * isLoading is cleared in onSuccess and handleErrorBody.
     */
    public final void loadProducts(int page, boolean showLoadingMore, boolean isRefresh, boolean showFullLoading) {
        if (isLoading) {
            reloadPending |= isRefresh;
            return;
        }

        isLoading = true;
        if(showFullLoading) {
            UiUtils.setOverlayLoading(getProgressView(), true);
        }

        // The load-more indicator is switched on or off on every call, following showLoadingMore.
        UiUtils.setLoadMoreLoading(getProgressView(), showLoadingMore);
        Call<ApiResponse<ProductsPage>> call = ApiFactory.getApi().productsList(page,
                UiUtils.toQueryParam(searchQuery), null, null, null, null, null
        );

        UiUtils.enqueue(call, new BaseCallback<ApiResponse<ProductsPage>>() {
            @Override
            public final void onSuccess(Response response) {
                // The page's hasMore is stored even when the activity is no longer alive.
                ProductsPage responseData = (ProductsPage) ((ApiResponse) response.body()).getResult();
                hasMore = responseData.hasMore();
                final List<Product> list = responseData.getProducts();
                // List and view updates are skipped once the activity is gone, but the loading
                // flags below are still reset.
                if (UiUtils.isActivityAlive(activity)) {
                    if (isRefresh) {
                        products.clear();
                    }

                    dataLoaded = true;
                    products.addAll(list);
                    ArrayList<Product> allProducts = adapter.items;
                    ArrayList<Product> selected = selectedProducts;
                    // Every product in the adapter's list whose id matches a selected one is
                    // marked selected; marks are only set here, never cleared.
                    for (Product product : allProducts) {
                        for (Product sel : selected) {
                            if (sel.getId() == product.getId()) {
                                product.selected = true;
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                    UiUtils.setEmptyViewVisible(getProgressView(), false);
                    emptyLayout.setVisibility(View.GONE);
                    // During a search the card is hidden when nothing is found and shown when
                    // results come back; without a query its visibility is left as it was.
                    if (!UiUtils.isEmpty(searchQuery)) {
                        if (products.isEmpty()) {
                            searchCard.setVisibility(View.GONE);
                        }
                        else {
                            searchCard.setVisibility(View.VISIBLE);
                        }
                    }

                    // Without a query, the shared empty view shows for an empty list; with a
                    // query, emptyLayout shows instead.
                    if (UiUtils.isEmpty(searchQuery)) {
                        UiUtils.setEmptyViewVisible(getProgressView(), products.isEmpty());
                    }
                    else {
                        if (products.isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                        else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                }

                isLoading = false;
                UiUtils.setContentLoading(getProgressView(), false);
                UiUtils.setOverlayLoading(getProgressView(), false);
                UiUtils.setLoadMoreLoading(getProgressView(), false);
                // A refresh dropped during this load runs now, from page 0 with the full overlay.
                if (reloadPending) {
                    reloadPending = false;
                    loadProducts(0, false, true, true);
                }
            }

            @Override
            public final void onErrorMessage(String apiMessage) {
                UiUtils.showErrorToast(activity);
            }

            @Override
            public final void handleErrorBody(Call<ApiResponse<ProductsPage>> call, Response<ApiResponse<ProductsPage>> response) {
                super.handleErrorBody(call, response);
                isLoading = false;
                UiUtils.setContentLoading(getProgressView(), false);
                UiUtils.setOverlayLoading(getProgressView(), false);
                UiUtils.setLoadMoreLoading(getProgressView(), false);
                // The pending refresh runs before the 403 check, so it follows any error.
                if (reloadPending) {
                    reloadPending = false;
                    loadProducts(0, false, true, true);
                }
                // A 403 error ends here without the error toast.
                if (response.body().getError().getCode() == 403) {
                    return;
                }

                UiUtils.showErrorToast(activity);
            }

        }, activity, true);
    }

    @Override
    public final void onBackPressed() {
        // Both id lists are sorted with the same comparator, so only which ids are picked counts,
        // not the order they were picked in; initialSelectedIds is sorted in place.
        ArrayList<Integer> current = getSelectedIds();
        Collections.sort(current, new ReverseIntComparator());
        ArrayList<Integer> initial = initialSelectedIds;
        Collections.sort(initial, new ReverseIntComparator());
        // A changed selection asks for confirmation, and only once data has loaded.
        if (!initial.equals(current)) {
            if (dataLoaded) {
                new ConfirmationDialog(activity, DialogUtils.exitModel(R.string.defaultExitDialogDescription), new ExitConfirmListener(this)).show();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns a new list of selected ids in selection order, empty when nothing is selected.
     */
    public final ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> ids = new ArrayList();
        for (Product product : selectedProducts) {
            ids.add(Integer.valueOf(product.getId()));
        }
        return ids;
    }

    public final void hideLoadingView() {
        UiUtils.setOverlayLoading(loadingView, false);
    }

    public void onRefresh() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_products_base);
        activity = this;
        loadingView = UiUtils.getRootView(this);
        FrameLayout submitButton = findViewById(R.id.frm_submit);
        productsRecycler = findViewById(R.id.rec_products);
        searchCard = findViewById(R.id.crd_search);
        emptyLayout = findViewById(R.id.li_empty);
        // Products passed in by the caller start out selected; a missing extra leaves the
        // selection empty.
        ArrayList existing = (ArrayList) getIntent().getSerializableExtra("selectedProducts");

        if (existing != null) {
            selectedProducts.addAll(existing);
        }

        // Snapshot that onBackPressed compares against to see whether the selection changed.
        initialSelectedIds.clear();
        initialSelectedIds.addAll(getSelectedIds());
        UiUtils.setupEmptyView(getProgressView(), UiUtils.getString(R.string.chooseProductForSpecialSaleEmptyListTitle), UiUtils.getString(R.string.chooseProductForSpecialSaleEmptyListDesc), R.drawable.ic_product_managment_empty_list);
        // The from extra is handed to the adapter unchanged.
        adapter = new ProductAdapter(getIntent().getStringExtra("from"), 100, products, activity, new ChooseProductsListener(this));
        UiUtils.setLinearLayout(1, productsRecycler);
        productsRecycler.setAdapter(adapter);
        productsRecycler.addOnScrollListener(new ChooseProductsScrollListener(this));
        new SearchHelper(activity, getProgressView(), new ChooseProductsSearchListener(this));
        UiUtils.setupSubmitButton(UiUtils.getString(R.string.confirm), this, null, R.drawable.ripple_primary_r10, new ChooseProductsSaveListener(this));
        UiUtils.setContentLoading(getProgressView(), true);
        // First load is page 0 as a refresh with the full overlay, while the content loading set
        // just above is still on.
        loadProducts(0, false, true, true);
    }
}
