/*
 * Loads shipping methods into ShippingMethodsActivity. On success, while the screen is active and
 * the result is present, it empties the activity's shared list and refills it from the response
 * through UiUtils.refreshItems with the adapter. It then turns off the submitting state and shows
 * the empty view only when the list holds no items. Both error paths only turn off the submitting
 * state.
 */
package app.listeners;

import android.view.View;

import com.gartetia.android.activities.ShippingMethodsActivity;
import com.gartetia.android.model.Offer;
import com.gartetia.android.model.ShippingMethodsResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class ShippingMethodsCallback2 extends BaseCallback<ApiResponse<ShippingMethodsResponse>> {

    public final ShippingMethodsActivity activity;

    public ShippingMethodsCallback2(ShippingMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        ShippingMethodsResponse result = ((ApiResponse<ShippingMethodsResponse>) response.body()).getResult();

        if (UiUtils.isActive(activity.context)) {
            if (result != null) {
                ArrayList<Offer> shippingMethods = activity.shippingMethods;
                // The same list object is emptied rather than replaced, so the activity keeps its
                // own reference to it.
                shippingMethods.clear();
                ArrayList<Offer> newMethods = result.getShippingMethods();
                UiUtils.refreshItems(activity.shippingAdapter, shippingMethods, newMethods);

                UiUtils.setSubmitting(UiUtils.getLoadingView(activity), false);

                // The check reads the shared list after refreshItems has run, so a response with
                // zero methods shows the empty view.
                if (shippingMethods.size() == 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        UiUtils.setSubmitting(UiUtils.getLoadingView(activity), false);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<ShippingMethodsResponse>> call, Response<ApiResponse<ShippingMethodsResponse>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setSubmitting(UiUtils.getLoadingView(activity), false);
    }

}
