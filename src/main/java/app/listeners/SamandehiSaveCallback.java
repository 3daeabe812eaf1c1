/*
 * Handles the reply to the Samandehi link update sent by SamandehiClickListener. On success it
 * shows a registration message, hides the progress view, and closes the screen with an exit
 * transition. An error message or an error body hides the progress view and leaves the form as it
 * was.
 */
package app.listeners;

import com.gartetia.android.R;
import com.gartetia.android.activities.SamandehiSettingActivity;
import app.dto.LoginResult;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class SamandehiSaveCallback extends BaseCallback<ApiResponse<LoginResult>> {

    public final SamandehiSettingActivity activity;

    public SamandehiSaveCallback(SamandehiSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * hasPendingChanges is cleared on every outcome so the click listener can send again; only success
     * closes the screen.
     */
    @Override
    public final void onSuccess(Response response) {
        String message = UiUtils.getString(R.string.request_registration);
        SamandehiSettingActivity activity = this.activity;
        UiUtils.showMessage(activity.context, message);
        UiUtils.setProgress(UiUtils.getProgressView(activity.context), false);
        activity.hasPendingChanges = false;
        // The flag is cleared before finish, so the activity's state stays consistent while it
        // closes.
        activity.context.finish();
        UiUtils.applyExitTransition(activity.context);
    }

    @Override
    public final void onErrorMessage(String message) {
        SamandehiSettingActivity activity = this.activity;
        UiUtils.setProgress(UiUtils.getProgressView(activity.context), false);
        activity.hasPendingChanges = false;
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<LoginResult>> apiCall, Response<ApiResponse<LoginResult>> response) {
        // The base class handles the error body first; the progress view and the flag are reset
        // after it returns.
        super.handleErrorBody(apiCall, response);
        SamandehiSettingActivity activity = this.activity;
        UiUtils.setProgress(UiUtils.getProgressView(activity.context), false);
        activity.hasPendingChanges = false;
    }
}
