package app.listeners;

import com.gartetia.android.activities.SpecialSaleSettingActivity;
import com.gartetia.android.model.Product;

import java.util.ArrayList;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.network.call.ApiCall;
import app.network.call.CallResult;

/**
 * Handles the reply to deleting the product at position from the special sale list.
 */
public final class SpecialSaleDeleteCallback extends BaseCallback<ApiResponse> {

    public final SpecialSaleSettingActivity activity;
    /**
     * This must still match the product's index when the reply arrives, because both the list and
     * the adapter are cut at it.
     */
    public final int position;

    public SpecialSaleDeleteCallback(SpecialSaleSettingActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onErrorMessage(String message) {
        int value = SpecialSaleSettingActivity.requestCode;
        // A failure only hides the progress view and leaves the list unchanged.
        UiUtils.setLoading(this.activity.getProgressView(), false);
    }

    @Override
    public final void onSuccess(CallResult response) {

        SpecialSaleSettingActivity self = this.activity;

        ArrayList<Product> products = self.products;

        int position = this.position;

        // The list shrinks before its size is read. For example, 5 products and position 2 give
        // notifyRemoved(2, 4).
        products.remove(position);

        self.adapter.removeAt(position);

        self.adapter.notifyRemoved(position, self.products.size());

        UiUtils.setLoading(self.getProgressView(), false);
    }

    @Override
    public final void handleErrorBody(ApiCall<ApiResponse> apiCall, CallResult<ApiResponse> response) {
        super.handleErrorBody(apiCall, response);
        int value = SpecialSaleSettingActivity.requestCode;
        UiUtils.setLoading(this.activity.getProgressView(), false);
    }
}
