package app.listeners;

import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.R;
import com.gartetia.android.activities.SpecialSaleSettingActivity;

import g9.b0_2;
import g9.b_2;

/**
 * enabled is the requested state; it picks the success message and the state applied.
 */
public final class SpecialSaleRequestCallback
        extends BaseCallback<ApiResponse<StoreHolder>> {
    public final SpecialSaleSettingActivity activity;
    public final boolean enabled;

    public SpecialSaleRequestCallback(SpecialSaleSettingActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void handleErrorBody(b_2<ApiResponse<StoreHolder>> call,
                                b0_2<ApiResponse<StoreHolder>> error) {
        super.handleErrorBody(call, error);
        UiUtils.setProgress(activity.getProgressView(), false);
        // Any failure sets the toggle to the opposite of the switch's current state, as cancelling
        // the dialog does.
        activity.toggle.setChecked(!activity.toggle.switchView.isChecked());
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        UiUtils.setProgress(activity.getProgressView(), false);
        activity.toggle.setChecked(!activity.toggle.switchView.isChecked());
    }

    @Override
    public void onSuccess(b0_2 result) {
        UiUtils.setProgress(activity.getProgressView(), false);

        if (enabled) {
            String message = UiUtils.getString(R.string.specialSaleEnabled);
            UiUtils.showMessage(activity.activityRef, message);
        } else {
            String message = UiUtils.getString(R.string.specialSaleDisabled);
            UiUtils.showMessage(activity.activityRef, message);
        }

        // The activity's special sale state changes only after a successful response.
        activity.setSpecialSaleEnabled(enabled);
    }
}
