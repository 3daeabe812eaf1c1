/*
 * Routes activity results back to the employee screen. onResultH shows the returned "phoneNumber"
 * and reloads the employee. onResultV shows the returned "deviceCount", defaulting to 0. onResultG
 * reloads the employee and sets RESULT_OK with requestCode 28 on the host activity.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.launch.ActivityLauncher;

public final class EmployeeResultHandler extends ActivityLauncher {

    public final EmployeeProfileFragment owner;

    public EmployeeResultHandler(EmployeeProfileFragment owner, FragmentActivity a) {
        // Only the activity is passed to the launcher; the fragment argument is null.
        super(a, null);
        this.owner = owner;
    }

    @Override
    public final void onResultH(Intent data) {
        String phoneNumber = data.getStringExtra("phoneNumber");
        owner.phoneText.setText(phoneNumber);
        owner.loadEmployee();
    }

    @Override
    public final void onResultV(Intent data) {
        int deviceCount = data.getIntExtra("deviceCount", 0);
        owner.updateDeviceCount(deviceCount);
    }

    @Override
    public final void onResultG() {
        owner.loadEmployee();

        Intent intent = new Intent();
        // Marks the host's result with requestCode 28 without finishing it, so the screen stays
        // open.
        intent.putExtra("requestCode", 28);
        owner.activity.setResult(Activity.RESULT_OK, intent);
    }
}
