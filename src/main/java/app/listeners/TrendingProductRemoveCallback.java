/*
 * Completes the removal of one trending product once the server confirms it: the item at the
 * stored position is dropped, the adapter is notified and the empty layout is shown or hidden.
 * Errors leave the list untouched and only hide the loading overlay.
 */
package app.listeners;

import android.view.View;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.activities.TrendingProductsActivity;
import retrofit2.Call;

public final class TrendingProductRemoveCallback extends BaseCallback<ApiResponse> {

	public final TrendingProductsActivity activity;
	public final int position;

	public TrendingProductRemoveCallback(TrendingProductsActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void handleErrorBody(Call<ApiResponse> apiCall, retrofit2.Response<ApiResponse> apiResponse) {
		super.handleErrorBody(apiCall, apiResponse);
		UiUtils.toggleLoading(activity.rootView, false);
	}

	@Override public final void onErrorMessage(String message) {
		UiUtils.toggleLoading(activity.rootView, false);
	}

	@Override
	public final void onSuccess(final retrofit2.Response response) {
		// position is the index captured when removal was confirmed, so it must still point to the
		// same product when this response arrives.
		activity.products.remove(position);
		activity.adapter.notifyItemRemoved(position);
		// Rebinds the rows from position onward so that their indices update after the removal.
		activity.adapter.notifyItemRangeChanged(position, activity.products.size());

		if (activity.products.isEmpty()) {
			activity.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.emptyLayout.setVisibility(View.GONE);
		}

		UiUtils.toggleLoading(activity.rootView, false);
	}
}
