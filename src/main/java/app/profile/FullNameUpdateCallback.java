/*
 * Closes the edit-full-name screen once the server accepts the new name. It is reached through
 * BaseCallback's three hooks: onSuccess for an accepted answer, handleErrorBody for an error body
 * and onErrorMessage for a plain message. Each hook hides the activity's loading view, so the
 * screen is not left blocked whichever one runs.
 */
package app.profile;

import android.app.Activity;

import app.dto.LoginResult;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.activities.editManagerProfile.EditManagerFullNameActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the full-name update: stores the returned user and closes the screen with RESULT_OK.
 * The loading view is cleared on every outcome.
 */
public final class FullNameUpdateCallback extends BaseCallback<ApiResponse<LoginResult>> {
    public final EditManagerFullNameActivity activity;

    public FullNameUpdateCallback(EditManagerFullNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        // The loading view is hidden before the body is read, so it is already cleared if reading
        // the user fails afterwards.
        UiUtils.setLoadingVisible(UiUtils.getLoadingView(activity), false);
        // onSuccess receives a raw Response here, so the body is cast back to
        // ApiResponse<LoginResult> before its user is saved.
        UiUtils.saveUser(((ApiResponse<LoginResult>) response.body()).getResult().getUser());
        // RESULT_OK tells the calling screen the name changed, and finish() returns to it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<LoginResult>> call, Response<ApiResponse<LoginResult>> response) {
        // The parent's error handling runs first, then the loading view is hidden.
        super.handleErrorBody(call, response);
        UiUtils.setLoadingVisible(UiUtils.getLoadingView(activity), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.setLoadingVisible(UiUtils.getLoadingView(activity), false);
    }
}
