package app.listeners;

import app.dialog.SpecialSaleDialog;
import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import com.gartetia.android.activities.SpecialSaleSettingActivity;

import g9.b_2;

/**
 * A dialog choice sends a request only when it matches the enabled flag given at construction; a
 * mismatched choice does nothing.
 */
public final class SpecialSaleToggleListener implements SpecialSaleDialog.Listener {
    public final SpecialSaleSettingActivity activity;
    public final boolean enabled;

    public SpecialSaleToggleListener(SpecialSaleSettingActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onDisable() {
        if (!enabled) {
            UiUtils.setProgress(activity.getProgressView(), true);
            // onDisable sends 0 and onEnable sends 1; the callback gets the matching boolean for
            // its message.
            b_2<ApiResponse<StoreHolder>> call = ApiFactory.getApi().changeSpecialSaleActivationState(0);
            UiUtils.execute(call, new SpecialSaleRequestCallback(activity, false), activity.activityRef, false);
        }
    }

    @Override
    public void onEnable() {
        if (enabled) {
            UiUtils.setProgress(activity.getProgressView(), true);
            b_2<ApiResponse<StoreHolder>> call = ApiFactory.getApi().changeSpecialSaleActivationState(1);
            UiUtils.execute(call, new SpecialSaleRequestCallback(activity, true), activity.activityRef, false);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling sets the toggle to the opposite of the switch's current checked state.
        activity.toggle.setChecked(!activity.toggle.switchView.isChecked());
    }
}
