package app.listeners;

import app.launch.ActivityLauncher;
import app.launch.UiUtils;
import app.loader.StoreLoader;

import com.gartetia.android.activities.SpecialSaleSettingActivity;

public final class SpecialSaleSettingTask extends ActivityLauncher {

    public final SpecialSaleSettingActivity activity;

    public SpecialSaleSettingTask(SpecialSaleSettingActivity activity, androidx.fragment.app.FragmentActivity o2) {
        super(o2, null);
        this.activity = activity;
    }

    /**
     * Shows loading and reloads the store; the response goes to SpecialSaleSettingCallback2.
     */
    @Override
    public final void execute() {
        int requestCode = SpecialSaleSettingActivity.DEFAULT_ID;
        SpecialSaleSettingActivity activity = this.activity;
        UiUtils.setLoading(activity.getProgressView(), true);
        StoreLoader.load(activity.activityContext, true, new SpecialSaleSettingCallback2(activity, false));
    }
}
