/*
 * Every outcome first hides the loading indicator on the content view. On success the plan list
 * goes into a Bundle under serviceCharges, and a new ServiceChargesFragment is placed into
 * R.id.container. The two error paths decide whether the activity stays open.
 */
package app.listeners;

import android.os.Bundle;

import app.dto.ServicePlans;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.servicecharge.ui.ServiceChargesFragment;

import com.gartetia.android.R;
import com.gartetia.android.activities.ServiceChargeActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the service-plans request: shows the plan list in the service charge screen. A 403
 * keeps the screen open; other errors and failures close it.
 */
public final class ServiceChargeLoader extends BaseCallback<ApiResponse<ServicePlans>> {
    public final ServiceChargeActivity activity;

    public ServiceChargeLoader(ServiceChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        UiUtils.toggleLoading(UiUtils.getContentView(activity), false);
        ServicePlans plans = ((ApiResponse<ServicePlans>) response.body()).getResult();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceCharges", plans.getServicePlans());
        // The fragment receives the plans only through its arguments bundle.
        UiUtils.replaceFragment(R.id.container, bundle, new ServiceChargesFragment(), activity.getSupportFragmentManager(), null, false);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<ServicePlans>> call, Response<ApiResponse<ServicePlans>> response) {
        super.handleErrorBody(call, response);
        UiUtils.toggleLoading(UiUtils.getContentView(activity), false);
        // For example, an error body with code 403 leaves the screen open after BaseCallback's
        // handling, while code 500 closes it.
        if (response.body().getError().getCode() != 403) {
            activity.finish();
        }
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.toggleLoading(UiUtils.getContentView(activity), false);
        // A message error carries no code to test, so this path closes the screen every time.
        activity.finish();
    }
}
