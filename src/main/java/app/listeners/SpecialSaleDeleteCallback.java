/*
 * Handles the reply to deleting one product from a special sale, identified by its position in the
 * list. On success the product is removed from the activity's list and the adapter is notified.
 * Every outcome clears the loading state on the root view.
 */
package app.listeners;

import com.gartetia.android.activities.SpecialSaleSettingActivity;
import com.gartetia.android.model.Product;

import java.util.ArrayList;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class SpecialSaleDeleteCallback extends BaseCallback<ApiResponse> {

    public final SpecialSaleSettingActivity activity;
    public final int position;

    public SpecialSaleDeleteCallback(SpecialSaleSettingActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onErrorMessage(String message) {
        int value = SpecialSaleSettingActivity.DEFAULT_MODE;
        UiUtils.setLoading(this.activity.getRootView(), false);
    }

    @Override
    public final void onSuccess(Response response) {

        SpecialSaleSettingActivity self = this.activity;

        ArrayList<Product> products = self.products;

        int position = this.position;

        // position is an int, so this removes by index. Example: with 5 products, position 1
        // removes the second product and leaves 4.
        products.remove(position);

        self.productAdapter.notifyItemRemoved(position);

        // Rows from the removed position onward are rebound so they reflect their new indexes.
        // With 4 left and position 1, the call is (1, 4).
        self.productAdapter.notifyItemRangeChanged(position, self.products.size());

        UiUtils.setLoading(self.getRootView(), false);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse> apiCall, Response<ApiResponse> response) {
        // Base error handling runs before the loading state is cleared.
        super.handleErrorBody(apiCall, response);
        int value = SpecialSaleSettingActivity.DEFAULT_MODE;
        UiUtils.setLoading(this.activity.getRootView(), false);
    }
}
