/*
 * Completes the category sort-change request. On success it returns an OK result with request code
 * 17 and finishes the screen. On failure or error it only hides the loading indicator and leaves
 * the screen open.
 */
package app.listeners;

import android.content.Intent;

import app.api.ApiCallback;
import app.launch.UiUtils;
import com.gartetia.android.activities.ChangeWebsiteCategoriesSortActivity;

public final class ChangeCategoriesSortCallback2 implements ApiCallback<Object> {

	public final ChangeWebsiteCategoriesSortActivity activity;


	public ChangeCategoriesSortCallback2(ChangeWebsiteCategoriesSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
		UiUtils.toggleLoading(UiUtils.getRootView(activity), false);
	}

	@Override
	public final void onError(int code, String message) {
		UiUtils.toggleLoading(UiUtils.getRootView(activity), false);
	}

	@Override
	public final void onSuccess(Object res) {
		Intent intent = new Intent();
		intent.putExtra("requestCode", 17);
		// -1 is the value of Activity.RESULT_OK.
		activity.setResult(-1, intent);
		activity.self.finish();

		UiUtils.toggleLoading(UiUtils.getRootView(activity), false);
	}
}
