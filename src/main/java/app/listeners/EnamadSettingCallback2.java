/*
 * Receives the store configuration loaded for the e-namad settings screen. On success it hides the
 * loader, keeps the config on the activity, fills the link field and keeps the loaded link in
 * savedLink. It then fills the three meta-tag fields when the setting has a meta tag. On any error
 * it hides the loader and closes the screen, except for code 403, which leaves the screen open.
 */
package app.listeners;

import com.gartetia.android.activities.EnamadSettingActivity;
import app.launch.UiUtils;
import app.config.StoreConfigLoader;
import com.gartetia.android.model.MetaTag;
import com.gartetia.android.model.StoreConfig;

public final class EnamadSettingCallback2 implements StoreConfigLoader.Callback {

    private final EnamadSettingActivity activity;

    public EnamadSettingCallback2(EnamadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StoreConfig storeConfig) {
        // The domain is read twice, so savedLink and the link field always hold the same value.
        // The store setting must be non-null here.
        UiUtils.setLoadingVisible(UiUtils.getLoadingView(activity.activity), false);
        activity.storeConfig = storeConfig;
        activity.savedLink = storeConfig.getStoreSetting().getEnamad();
        activity.linkEdit.setText(storeConfig.getStoreSetting().getEnamad());
        MetaTag metaTag = storeConfig.getStoreSetting().getMetaTag();

        // Without a meta tag the title, description and keyword fields keep whatever text they
        // already held.
        if (metaTag != null) {
            activity.metaTagTitleText.setText(metaTag.getTitle());
            activity.metaTagDescriptionText.setText(metaTag.getDescription());
            activity.metaTagText.setText(metaTag.getKeywords());
        }
    }

    @Override
    public void onError(int code) {
        UiUtils.setLoadingVisible(UiUtils.getLoadingView(activity.activity), false);
        if (code != 403) {
            activity.activity.finish();
        }
    }

    @Override
    public void onFailure() {
        UiUtils.setLoadingVisible(UiUtils.getLoadingView(activity.activity), false);
        activity.activity.finish();
    }
}
