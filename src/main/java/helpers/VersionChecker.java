package helpers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.gartetia.android.activities.AppVersionChangeLogsActivity;

/**
 * Opens the version change logs once after the app was updated: the version that last ran is kept
 * in USER_DATA under "APP_VERSION".
 */
public final class VersionChecker {
    public final Activity activity;

    public VersionChecker(Activity activity) {
        this.activity = activity;
    }

    public final void check() {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("USER_DATA", 0);
        String lastVersion = prefs.getString("APP_VERSION", null);
        prefs.edit().putString("APP_VERSION", version).apply();
        if (lastVersion != null && !lastVersion.equals(version)) {
            activity.startActivity(new Intent(activity, AppVersionChangeLogsActivity.class));
        }
    }
}
