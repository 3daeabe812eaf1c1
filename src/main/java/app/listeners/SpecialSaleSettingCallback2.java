package app.listeners;

import app.config.StoreConfigLoader;
import app.launch.UiUtils;

import com.gartetia.android.activities.SpecialSaleSettingActivity;
import com.gartetia.android.model.StoreConfig;

/**
 * The store settings for the special sale screen: they fill the screen (the form too when
 * bindForm is set); a 403 keeps the screen open, any other failure closes it.
 */
public final class SpecialSaleSettingCallback2 implements StoreConfigLoader.Callback {

    public final SpecialSaleSettingActivity activity;
    public final boolean bindForm;

    public SpecialSaleSettingCallback2(SpecialSaleSettingActivity activity, boolean bindForm) {
        this.activity = activity;
        this.bindForm = bindForm;
    }

    @Override
    public void onSuccess(StoreConfig config) {
        UiUtils.setProgressVisible(activity.getRootView(), false);
        SpecialSaleSettingActivity.bindSale(activity, config, bindForm);
    }

    @Override
    public void onError(int errorCode) {
        UiUtils.setProgressVisible(activity.getRootView(), false);
        if (errorCode != 403) {
            activity.finish();
        }
    }

    @Override
    public void onFailure() {
        activity.finish();
    }
}
