/*
 * Handles the response to a request that turns the special sale on or off; enabled is the state
 * that was requested. Every outcome hides the root view's progress. Errors set the activation
 * state to the opposite of the request. Success shows the matching enabled or disabled message and
 * then sets the requested state.
 */
package app.listeners;

import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.R;
import com.gartetia.android.activities.SpecialSaleSettingActivity;

import retrofit2.Response;
import retrofit2.Call;

public final class SpecialSaleRequestCallback
        extends BaseCallback<ApiResponse<StoreHolder>> {
    public final SpecialSaleSettingActivity activity;
    public final boolean enabled;

    public SpecialSaleRequestCallback(SpecialSaleSettingActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<StoreHolder>> call,
                                Response<ApiResponse<StoreHolder>> error) {
        super.handleErrorBody(call, error);
        UiUtils.setProgress(activity.getRootView(), false);
        // For example, a failed request to enable (enabled true) calls
        // updateActivationState(false).
        activity.updateActivationState(!enabled);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        UiUtils.setProgress(activity.getRootView(), false);
        activity.updateActivationState(!enabled);
    }

    @Override
    public void onSuccess(Response result) {
        UiUtils.setProgress(activity.getRootView(), false);

        if (enabled) {
            String message = UiUtils.getString(R.string.specialSaleEnabled);
            UiUtils.showMessage(activity.context, message);
        } else {
            String message = UiUtils.getString(R.string.specialSaleDisabled);
            UiUtils.showMessage(activity.context, message);
        }

        activity.updateActivationState(enabled);
    }
}
