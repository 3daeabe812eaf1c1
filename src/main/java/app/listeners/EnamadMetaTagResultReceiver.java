package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.launch.ActivityLauncher;

import com.gartetia.android.activities.EnamadMetaTagSettingActivity;

/**
 * The meta-tag screen's launcher: it opens the Enamad settings screen once the meta tag is saved.
 */
public final class EnamadMetaTagResultReceiver extends ActivityLauncher {

    public final EnamadMetaTagSettingActivity activity;

    public EnamadMetaTagResultReceiver(EnamadMetaTagSettingActivity activity, FragmentActivity fm) {
        super(fm, null);
        this.activity = activity;
    }
}
