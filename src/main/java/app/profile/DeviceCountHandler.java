/*
 * Receives device-manager results for the user profile, reads "deviceCount" with a default of 0,
 * and shows it through updateDeviceCount.
 */
package app.profile;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.launch.ActivityLauncher;

public final class DeviceCountHandler extends ActivityLauncher {

    public final UserProfileFragment owner;

    public DeviceCountHandler(UserProfileFragment owner, Fragment f) {
        // Only the fragment is passed to the launcher; the activity argument is null.
        super(null, f);
        this.owner = owner;
    }

    @Override
    public final void onResultV(Intent data) {
        int deviceCount = data.getIntExtra("deviceCount", 0);
        owner.updateDeviceCount(deviceCount);
    }

}
