/*
 * Handles the reply to the Enamad settings request from EnamadSettingActivity. Every path hides
 * the loading view and clears the activity's submitting flag, so the form can be sent again.
 * Success also shows a registration toast, hides the keyboard and finishes with RESULT_OK and a
 * requestCode extra of 33.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.gartetia.android.R;
import com.gartetia.android.activities.EnamadSettingActivity;

import app.dto.LoginResult;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class EnamadSettingCallback extends BaseCallback<ApiResponse<LoginResult>> {

    public final EnamadSettingActivity activity;

    public EnamadSettingCallback(EnamadSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        UiUtils.showToast(activity.activity,
                UiUtils.getString(R.string.request_registration));

        UiUtils.setLoading(UiUtils.getLoadingView(activity.activity), false);
        activity.submitting = false;
        UiUtils.hideKeyboard(activity.activity);

        Intent finishIntent = new Intent();
        finishIntent.putExtra("requestCode", 33);

        // The result is set on the host activity before finish, so the caller sees it.
        activity.activity.setResult(Activity.RESULT_OK, finishIntent);
        activity.finish();
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        UiUtils.setLoading(UiUtils.getLoadingView(activity.activity), false);
        activity.submitting = false;
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<LoginResult>> call, Response<ApiResponse<LoginResult>> response) {
        super.handleErrorBody(call, response);

        UiUtils.setLoading(UiUtils.getLoadingView(activity.activity), false);
        activity.submitting = false;
    }

}
