/*
 * Loads the trending products list. On success it replaces the activity's products with the
 * fetched page, notifies the adapter and shows the empty layout only when nothing came back.
 * Success and both error paths hide the progress indicator.
 */
package app.listeners;

import android.view.View;

import app.dto.ProductsPage;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.activities.TrendingProductsActivity;
import retrofit2.Call;

public final class TrendingProductsCallback extends BaseCallback<ApiResponse<ProductsPage>> {

	public final TrendingProductsActivity activity;

	public TrendingProductsCallback(TrendingProductsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleErrorBody(Call<ApiResponse<ProductsPage>> apiCall, retrofit2.Response<ApiResponse<ProductsPage>> apiResponse) {
		// The base error handling runs before the progress indicator is hidden.
		super.handleErrorBody(apiCall, apiResponse);
		UiUtils.toggleProgress(activity.rootView, false);
	}

	@Override public final void onErrorMessage(String message) {
		UiUtils.toggleProgress(activity.rootView, false);
	}

	@Override
	public final void onSuccess(final retrofit2.Response response) {
		ProductsPage result = ((ApiResponse<ProductsPage>) response.body()).getResult();

		// Clearing the list first makes each load a full replacement rather than an append.
		activity.products.clear();
		UiUtils.addAllAndNotify(activity.adapter, activity.products, result.getProducts());

		if (activity.products.isEmpty()) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.emptyLayout.setVisibility(View.GONE);
		}

		UiUtils.toggleProgress(activity.rootView, false);
	}
}
