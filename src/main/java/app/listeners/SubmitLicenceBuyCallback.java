/*
 * Handles the reply to a licence purchase request. On success it opens the URL from the returned
 * coupon result and then stops loading. An error body or error message only stops loading.
 */
package app.listeners;

import app.dto.CouponResult;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.activities.SubmitLicenceBuyActivity;

import retrofit2.Call;

public final class SubmitLicenceBuyCallback extends BaseCallback<ApiResponse<CouponResult>> {
    public final SubmitLicenceBuyActivity activity;

    public SubmitLicenceBuyCallback(SubmitLicenceBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        CouponResult result = (CouponResult) ((ApiResponse) response.body()).getResult();
        // The result must be non-null here. Its URL is opened before loading stops, so the
        // indicator clears only after openUrl returns.
        UiUtils.openUrl(activity.activityContext, result.getUrl());
        UiUtils.setLoading(activity.getRootView(), false);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<CouponResult>> call, retrofit2.Response<ApiResponse<CouponResult>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setLoading(activity.getRootView(), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.setLoading(activity.getRootView(), false);
    }
}
