/*
 * Refreshes the employee form's submit button from the name input each time that input becomes
 * non-empty.
 */
package app.listeners;

import app.callbacks.TextStateListener;
import app.launch.UiUtils;
import com.gartetia.android.activities.AddNameAndPermissionsEmployeeActivity;

public final class AddEmployeeCallback2 implements TextStateListener {

	public final AddNameAndPermissionsEmployeeActivity activity;

	public AddEmployeeCallback2(AddNameAndPermissionsEmployeeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onNotEmpty() {
		UiUtils.updateSubmitState(activity.nameInput, activity.submitButton);
	}

	/**
	 * Emptying the name leaves the submit state unchanged; only non-empty text triggers a refresh.
	 */
	@Override public final void isEmpty() {

	}
}
