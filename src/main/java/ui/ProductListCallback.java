/*
 * Receives one page of product models for SelectProductsBulkPriceActivity and writes it into the
 * activity's adapter, the adapter's end flag and the empty view. The clear flag passed by the
 * caller decides between a fresh list and an appended page. ProductsScrollListener reads
 * productsAdapter.end before asking for the next page. Every outcome goes through finished, which
 * resets the activity's loading state and matches the toolbar action to isActionEnabled.
 */
package ui;

import android.view.View;

import com.gartetia.android.activities.SelectProductsBulkPriceActivity;
import com.gartetia.android.webservice.apiresponse.BulkProductsResponse;

import api.ApiResponse;
import app.launch.UiUtils;
import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;
import util.ActivityUtils;

/**
 * A page of product models: it replaces the list (clear) or is added to it; the loading state ends
 * either way, and the confirm action shows again once the selection has changed.
 */
public final class ProductListCallback extends BaseCallback<ApiResponse<BulkProductsResponse>> {

    public final SelectProductsBulkPriceActivity activity;
    public final boolean clear;

    public ProductListCallback(SelectProductsBulkPriceActivity activity, boolean clear) {
        this.activity = activity;
        this.clear = clear;
    }

    @Override
    public void onSuccess(Response<ApiResponse<BulkProductsResponse>> response) {
        BulkProductsResponse page = response.body().getData();
        if (UiUtils.isAlive(activity)) {
            // With clear true the old rows go first; with false the page is appended after the
            // rows already listed.
            if (clear) activity.productsAdapter.products.clear();
            activity.productsAdapter.products.addAll(page.getProductModels());
            // Once the server marks the last page, this flag stops ProductsScrollListener from
            // asking for more.
            activity.productsAdapter.end = page.isEnd();
            activity.productsAdapter.refresh();
            // The check is on the whole list, not this page alone: an empty later page over
            // earlier rows keeps the empty view hidden.
            activity.emptyView.setVisibility(activity.productsAdapter.products.isEmpty() ? View.VISIBLE : View.GONE);
        }
        finished();
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        finished();
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<BulkProductsResponse>> call, Response<ApiResponse<BulkProductsResponse>> response) {
        super.handleErrorBody(call, response);
        finished();
    }

    private void finished() {
        // This runs on success and on both error paths, outside the isAlive check, so the loading
        // state is reset even when no rows were written.
        SelectProductsBulkPriceActivity.resetLoadingState(activity);
        ActivityUtils.setActionVisible(ActivityUtils.getToolbar(activity), activity.isActionEnabled);
    }
}
