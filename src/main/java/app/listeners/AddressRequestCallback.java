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
    public final void onSuccess(g9.b0_2 response) {
        // A successful request closes the dialog; dialogActivity must still be set at this point.
        activity.dialogActivity.finish();
    }

    @Override
    public final void handleErrorBody(g9.b_2<ApiResponse<CheckoutResult>> call, g9.b0_2<ApiResponse<CheckoutResult>> response) {
        // Errors only hide the progress view and leave the dialog open.
        super.handleErrorBody(call, response);
        View root = UiUtils.rootViewOf(activity.dialogActivity);
        UiUtils.setProgressVisible(root, false);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        View root = UiUtils.rootViewOf(activity.dialogActivity);
        UiUtils.setProgressVisible(root, false);
    }
}
