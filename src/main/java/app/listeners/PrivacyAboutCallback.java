package app.listeners;

import com.gartetia.android.activities.BaseShowPrivacyAndAboutUsActivity;
import com.gartetia.android.model.StoreConfig;
import app.requests.StoreInfoRequest;
import app.launch.UiUtils;

/**
 * Handles the result of loading privacy and about-us content.
 */
public final class PrivacyAboutCallback implements StoreInfoRequest.PrivacyAboutListener {
    public final BaseShowPrivacyAndAboutUsActivity activity;

    public PrivacyAboutCallback(BaseShowPrivacyAndAboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataLoaded(StoreConfig storeConfig) {
        BaseShowPrivacyAndAboutUsActivity activity = this.activity;
        // Content is bound and loading is hidden only while the activity is alive.
        if (UiUtils.isActivityAlive(activity.self)) {
            activity.onModelLoaded(storeConfig);
            UiUtils.setLoadingVisible(activity.getRootView(), false);
        }
    }

    @Override
    public final void onError(int code) {
        BaseShowPrivacyAndAboutUsActivity activity = this.activity;
        UiUtils.setLoadingVisible(activity.getRootView(), false);
        // A 403 leaves the screen open. Any other code closes it.
        if (code != 403) {
            activity.self.finish();
        }
    }

    @Override
    public final void onCancel() {
        // Cancelling always closes the screen after hiding the loading view.
        BaseShowPrivacyAndAboutUsActivity activity = this.activity;
        UiUtils.setLoadingVisible(activity.getRootView(), false);
        activity.self.finish();
    }
}
