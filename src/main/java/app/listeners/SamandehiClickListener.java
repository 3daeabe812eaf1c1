/*
 * Checks and submits the Samandehi link typed on the settings screen when its view is clicked. An
 * invalid link shows an inline error, and an unchanged link shows a no-changes message. Any other
 * link sends the update request once, with the progress view shown, and SamandehiSaveCallback
 * handles the reply.
 */
package app.listeners;

import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.activities.SamandehiSettingActivity;
import app.dto.LoginResult;
import retrofit2.Call;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;

public final class SamandehiClickListener implements View.OnClickListener {

    public final SamandehiSettingActivity activity;

    public SamandehiClickListener(SamandehiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SamandehiSettingActivity activity = this.activity;
        if (UiUtils.isValidLink(activity.linkInput.getText().toString())) {
            // Both values go through nullToEmpty before hasChanged compares them.
            if (UiUtils.hasChanged(UiUtils.nullToEmpty(activity.linkInput.getText().toString()), UiUtils.nullToEmpty(activity.originalLink))) {
                // hasPendingChanges blocks duplicate requests from repeated taps; it is set before the call
                // is enqueued and cleared by SamandehiSaveCallback.
                if (!activity.hasPendingChanges) {
                    UiUtils.setProgress(UiUtils.getProgressView(activity.context), true);
                    activity.hasPendingChanges = true;
                    // The request sends the input text read again at this point, not a value saved
                    // earlier.
                    Call<ApiResponse<LoginResult>> call = ApiFactory.getApi().updateSamandehi(activity.linkInput.getText().toString());
                    if (call != null) {
                        SamandehiSaveCallback callback = new SamandehiSaveCallback(activity);
                        // The callback gets the same activity, so it can clear hasPendingChanges
                        // and the progress view when the reply arrives.
                        UiUtils.enqueue(call, callback, activity.context, true);
                    }
                }
            } else {
                String message = UiUtils.getString(R.string.no_changes_happens);
                UiUtils.showMessage(activity.context, message);
            }
        } else {
            String message = UiUtils.getString(R.string.insert_samandehi_link_error);
            UiUtils.showError(activity.linkInput, activity.linkError, message);
        }
    }
}
