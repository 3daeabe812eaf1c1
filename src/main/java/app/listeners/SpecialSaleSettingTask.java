/*
 * When the launcher's onResultT hook fires, shows loading on the special sale screen and reloads
 * the store configuration, with SpecialSaleSettingCallback2 handling the result.
 */
package app.listeners;

import app.launch.ActivityLauncher;
import app.launch.UiUtils;
import app.config.StoreConfigLoader;

import com.gartetia.android.activities.SpecialSaleSettingActivity;

public final class SpecialSaleSettingTask extends ActivityLauncher {

    public final SpecialSaleSettingActivity activity;

    public SpecialSaleSettingTask(SpecialSaleSettingActivity activity, androidx.fragment.app.FragmentActivity o2) {
        super(o2, null);
        this.activity = activity;
    }

    @Override
    public final void onResultT() {
        int requestCode = SpecialSaleSettingActivity.DEFAULT_MODE;
        SpecialSaleSettingActivity activity = this.activity;
        UiUtils.setLoading(activity.getRootView(), true);
        // The callback is built with the same activity, so the reloaded configuration reaches this
        // screen.
        StoreConfigLoader.load(activity.context, true, new SpecialSaleSettingCallback2(activity, false));
    }
}
