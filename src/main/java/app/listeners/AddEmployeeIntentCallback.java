/*
 * Takes the phone number returned by a launched screen, passes it back to this activity's caller
 * and then closes the employee screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.launch.ActivityLauncher;
import com.gartetia.android.activities.AddNameAndPermissionsEmployeeActivity;

public final class AddEmployeeIntentCallback extends ActivityLauncher {

	public final AddNameAndPermissionsEmployeeActivity activity;

	public AddEmployeeIntentCallback(AddNameAndPermissionsEmployeeActivity activity, androidx.fragment.app.FragmentActivity fragmentActivity) {
		super(fragmentActivity, null);
		this.activity = activity;
	}

	@Override
	public final void onResultH(Intent intent) {
		String phoneNumber = intent.getStringExtra("phoneNumber");

		Intent returnIntent = new Intent();
		// Request code 34 lets the caller tell this result apart from other results it handles.
		returnIntent.putExtra("requestCode", 34);
		returnIntent.putExtra("phoneNumber", phoneNumber);
		
		activity.setResult(Activity.RESULT_OK, returnIntent);
		// Finishing after setResult is what delivers the OK result to the caller.
		activity.finish();
	}
}
