/*
 * Each of the three outcomes first hides the loading overlay on the activity's root view. Only a
 * successful response goes further: it reads the URL from the CouponResult and hands it to
 * UiUtils.openLink.
 */
package app.listeners;

import app.dto.CouponResult;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.activities.SubmitLicenceBuyActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the licence payment request: opens the returned payment page in the browser. The
 * loading overlay is cleared on every outcome.
 */
public final class CreateLicenseInvoiceCallback extends BaseCallback<ApiResponse<CouponResult>> {
    public final SubmitLicenceBuyActivity activity;

    public CreateLicenseInvoiceCallback(SubmitLicenceBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        UiUtils.toggleLoading(activity.getRootView(), false);
        // onSuccess is declared with a raw Response, so the body is cast to
        // ApiResponse<CouponResult> before the URL is read.
        String url = ((ApiResponse<CouponResult>) response.body()).getResult().getUrl();
        UiUtils.openLink(activity, url);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<CouponResult>> call, Response<ApiResponse<CouponResult>> response) {
        // BaseCallback's handling runs before the overlay is cleared.
        super.handleErrorBody(call, response);
        UiUtils.toggleLoading(activity.getRootView(), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.toggleLoading(activity.getRootView(), false);
    }
}
