/*
 * Confirmation dialog listener for the special sale switch, where enabled is the flag given at
 * construction. The positive button sends a deactivate request (state 0) only when enabled is
 * false. The negative button sends an activate request (state 1) only when enabled is true. Each
 * request shows progress and passes its response to SpecialSaleRequestCallback.
 */
package app.listeners;

import app.dialog.ConfirmationDialog;
import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import com.gartetia.android.activities.SpecialSaleSettingActivity;

import retrofit2.Call;

public final class SpecialSaleToggleListener implements ConfirmationDialog.Listener {
    public final SpecialSaleSettingActivity activity;
    public final boolean enabled;

    public SpecialSaleToggleListener(SpecialSaleSettingActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onPositiveClicked() {
        if (!enabled) {
            UiUtils.setProgress(activity.getRootView(), true);
            Call<ApiResponse<StoreHolder>> call = ApiFactory.getApi().changeSpecialSaleActivationState(0);
            UiUtils.execute(call, new SpecialSaleRequestCallback(activity, false), activity.context, false);
        }
    }

    @Override
    public void onNegativeClicked() {
        if (enabled) {
            UiUtils.setProgress(activity.getRootView(), true);
            Call<ApiResponse<StoreHolder>> call = ApiFactory.getApi().changeSpecialSaleActivationState(1);
            UiUtils.execute(call, new SpecialSaleRequestCallback(activity, true), activity.context, false);
        }
    }

    @Override
    public void onDismissed() {
        // Dismissing the dialog sets the activation switch to the inverse of its enable checkbox's
        // current state.
        activity.activationSwitch.setChecked(!activity.activationSwitch.enableCheck.isChecked());
    }
}
