/*
 * Finishes the meta tag update started by EnamadMetaTagClickListener. Every outcome hides progress
 * and clears the pending flag. On success, the isEdit extra decides the next step. In edit mode
 * the screen returns RESULT_OK with requestCode 33 and finishes. Otherwise the Enamad setting
 * screen is launched through the activity's result launcher, flagged as coming from the meta tag
 * setting. The keyboard is hidden after either path.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.dto.LoginResult;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.activities.EnamadMetaTagSettingActivity;
import com.gartetia.android.activities.EnamadSettingActivity;

import retrofit2.Response;
import retrofit2.Call;

public final class EnamadMetaTagRequestCallback extends BaseCallback<ApiResponse<LoginResult>> {
    public final EnamadMetaTagSettingActivity activity;

    public EnamadMetaTagRequestCallback(EnamadMetaTagSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<LoginResult>> call,
                                Response<ApiResponse<LoginResult>> error) {
        super.handleErrorBody(call, error);
        UiUtils.setProgress(UiUtils.getProgressView(activity.activity), false);
        // pending is cleared on every outcome so the click listener can send again.
        activity.pending = false;
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        UiUtils.setProgress(UiUtils.getProgressView(activity.activity), false);
        activity.pending = false;
    }

    @Override
    public void onSuccess(Response response) {
        UiUtils.setProgress(UiUtils.getProgressView(activity.activity), false);
        activity.pending = false;
        // isEdit defaults to false, so a launch without the extra goes on to the Enamad setting
        // screen.
        if (activity.getIntent().getBooleanExtra("isEdit", false)) {
            Intent intent = new Intent();
            intent.putExtra("requestCode", 33);
            activity.activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity.activity, EnamadSettingActivity.class);
            intent.putExtra("isFromMetaTagSetting", true);
            activity.receiver.launch(intent);
        }
        UiUtils.hideKeyboard(activity.activity);
    }
}
