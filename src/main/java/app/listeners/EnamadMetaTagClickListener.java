/*
 * Handles the save button of the meta tag setting screen. An empty field shows an inline error,
 * and unchanged text shows a no-changes message. Otherwise the tag is sent to the server with
 * progress shown and the pending flag set; EnamadMetaTagRequestCallback receives the response and
 * clears both.
 */
package app.listeners;

import android.view.View;

import app.dto.LoginResult;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import com.gartetia.android.R;
import com.gartetia.android.activities.EnamadMetaTagSettingActivity;

import retrofit2.Call;

public final class EnamadMetaTagClickListener implements View.OnClickListener {
    public final EnamadMetaTagSettingActivity activity;

    public EnamadMetaTagClickListener(EnamadMetaTagSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (UiUtils.hasText(activity.metaTagEdit.getText().toString())) {
            if (activity.hasChanges()) {
                // The pending flag drops repeated clicks while a request is in flight, so only one
                // update is sent at a time.
                if (!activity.pending) {
                    UiUtils.setProgress(UiUtils.getProgressView(activity.activity), true);
                    activity.pending = true;

                    Call<ApiResponse<LoginResult>> call =
                            ApiFactory.getApi().updateEnamadMetaTag(activity.metaTagEdit.getText().toString());

                    if (call != null) {
                        UiUtils.execute(call, new EnamadMetaTagRequestCallback(activity), activity.activity, true);
                    }
                }
            } else {
                String message = UiUtils.getString(R.string.no_changes_happens);
                UiUtils.showMessage(activity.activity, message);
            }
        } else {
            String message = UiUtils.getString(R.string.insert_metatag);
            UiUtils.showError(activity.metaTagEdit, activity.errorText, message);
        }
    }
}
