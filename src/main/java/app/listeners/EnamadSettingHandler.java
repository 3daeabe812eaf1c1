/*
 * When onResultW is called, it shows the loading view on EnamadSettingActivity's root and reloads
 * the store configuration. The load passes true and delivers its result to a new
 * EnamadSettingCallback2 for that activity.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.config.StoreConfigLoader;
import app.launch.ActivityLauncher;
import app.launch.UiUtils;
import com.gartetia.android.activities.EnamadSettingActivity;

public final class EnamadSettingHandler extends ActivityLauncher
{
    public final EnamadSettingActivity activity;

    public EnamadSettingHandler(EnamadSettingActivity activity, FragmentActivity activityRef)
    {
        super(activityRef, null);
        this.activity = activity;
    }

    @Override
    public final void onResultW()
    {
        int requestCode = EnamadSettingActivity.NO_VALUE;

        View progress;

        EnamadSettingActivity activity = this.activity;

        progress = UiUtils.getRootView(activity.activity);

        UiUtils.showLoading(progress, true);

        StoreConfigLoader.load(activity.activity,
                true, new EnamadSettingCallback2(activity));
    }
}
