/*
 * Passes a loaded store configuration to the privacy and about-us screen and controls that
 * screen's loading view for success, error and failure.
 */
package app.listeners;

import com.gartetia.android.activities.BaseShowPrivacyAndAboutUsActivity;
import com.gartetia.android.model.StoreConfig;
import app.config.StoreConfigLoader;
import app.launch.UiUtils;

/**
 * Handles the result of loading privacy and about-us content.
 */
public final class PrivacyAboutCallback implements StoreConfigLoader.Callback {
    public final BaseShowPrivacyAndAboutUsActivity activity;

    public PrivacyAboutCallback(BaseShowPrivacyAndAboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(StoreConfig storeConfig) {
        BaseShowPrivacyAndAboutUsActivity activity = this.activity;
        // The model and the loading view are updated only while the activity is alive, so a late
        // reply after the screen has closed is ignored.
        if (UiUtils.isActivityAlive(activity.self)) {
            activity.onModelLoaded(storeConfig);
            UiUtils.setLoadingVisible(activity.getRootView(), false);
        }
    }

    @Override
    public final void onError(int code) {
        BaseShowPrivacyAndAboutUsActivity activity = this.activity;
        // The loading view is hidden first. A 403 then keeps the screen open, and any other code
        // closes it.
        UiUtils.setLoadingVisible(activity.getRootView(), false);
        if (code != 403) {
            activity.self.finish();
        }
    }

    @Override
    public final void onFailure() {
        BaseShowPrivacyAndAboutUsActivity activity = this.activity;
        // A failure closes the screen whatever caused it, after hiding the loading view.
        UiUtils.setLoadingVisible(activity.getRootView(), false);
        activity.self.finish();
    }
}
