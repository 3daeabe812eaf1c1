/*
 * Loads the Samandehi link from the store configuration into its setting screen. Every outcome
 * hides the progress view. A failure finishes the screen, and an error finishes it unless the code
 * is 403. Success stores the loaded link as originalLink and shows it in the input.
 */
package app.listeners;

import app.launch.UiUtils;
import app.config.StoreConfigLoader;
import com.gartetia.android.activities.SamandehiSettingActivity;
import com.gartetia.android.model.StoreConfig;

public final class SamandehiSettingCallback implements StoreConfigLoader.Callback {
    public final SamandehiSettingActivity activity;

    public SamandehiSettingCallback(SamandehiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        UiUtils.setProgressVisible(UiUtils.getProgressView(activity.context), false);
        activity.context.finish();
    }

    @Override
    public void onError(int code) {
        UiUtils.setProgressVisible(UiUtils.getProgressView(activity.context), false);
        if (code != 403)
            activity.context.finish();
    }

    @Override
    public void onSuccess(StoreConfig module) {
        UiUtils.setProgressVisible(UiUtils.getProgressView(activity.context), false);
        activity.originalLink = module.getStoreSetting().getSamandehi();
        activity.linkInput.setText(activity.originalLink);
    }
}
