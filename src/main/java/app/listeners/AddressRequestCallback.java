/*
 * Handles the reply to the customer-address save request. Success finishes the host screen. Either
 * kind of error only hides the progress indicator and leaves the screen open.
 */
package app.listeners;

import android.view.View;

import app.dto.CheckoutResult;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.activities.AddOrEditCustomerAddressActivity;

public final class AddressRequestCallback extends BaseCallback<ApiResponse<CheckoutResult>> {

    public final AddOrEditCustomerAddressActivity activity;

    public AddressRequestCallback(AddOrEditCustomerAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        activity.hostActivity.finish();
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<CheckoutResult>> call, retrofit2.Response<ApiResponse<CheckoutResult>> response) {
        // The base class handles the error body first; the progress view is hidden after that.
        super.handleErrorBody(call, response);
        View root = UiUtils.rootViewOf(activity.hostActivity);
        UiUtils.setProgressVisible(root, false);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        View root = UiUtils.rootViewOf(activity.hostActivity);
        UiUtils.setProgressVisible(root, false);
    }
}
