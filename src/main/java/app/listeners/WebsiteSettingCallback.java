/*
 * Launcher hook for the website settings screen. Each of its three outcomes (permission denied,
 * onResultW and cancel) reloads the website with the argument true, so every way back refreshes
 * the data.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.launch.ActivityLauncher;

import com.gartetia.android.activities.WebsiteSettingActivity;

public final class WebsiteSettingCallback extends ActivityLauncher {
    public final WebsiteSettingActivity activity;

    public WebsiteSettingCallback(WebsiteSettingActivity activity, FragmentActivity fm) {
        super(fm, null);
        this.activity = activity;
    }

    @Override
    public final void onPermissionDenied() {
        activity.loadWebsite(true);
    }

    @Override
    public final void onResultW() {
        activity.loadWebsite(true);
    }

    @Override
    public final void onCancelled() {
        activity.loadWebsite(true);
    }
}
