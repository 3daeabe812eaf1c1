/*
 * Handles the showUserState response for the user profile. On success, while the activity is still
 * active, it writes the sold amount and device count and replaces the statistics list. This
 * happens only when a result is present, and it then hides the loader. An error message hides the
 * loader and always closes the activity. An error body hides the loader and closes the activity
 * unless its error code is 403.
 */
package app.profile;

import app.dto.DeviceStats;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import com.gartetia.android.model.ActivityStat;

public final class UserStateCallback extends BaseCallback<ApiResponse<DeviceStats>> {

    public final UserProfileFragment owner;

    public UserStateCallback(UserProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<DeviceStats>> call, retrofit2.Response<ApiResponse<DeviceStats>> errorResponse) {
        super.handleErrorBody(call, errorResponse);
        UiUtils.showLoading(owner.rootView, false);
        // The error body must carry an error object. A code of 403 keeps the screen open, while a
        // code such as 500 finishes the activity.
        if (errorResponse.body().getError().getCode() != HttpURLConnection.HTTP_FORBIDDEN)
            owner.activity.finish();
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.showLoading(owner.rootView, false);
        owner.activity.finish();
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        // Skips all view updates when the owner's activity is no longer active.
        if (!UiUtils.isActive(owner.activity))
            return;

        DeviceStats result = (DeviceStats) ((ApiResponse) response.body()).getResult();
        if (result != null) {
            owner.soldAmountText.setText(String.valueOf(result.getTotalSoldAmount()));
            owner.updateDeviceCount(result.getTotalDevicesCount());

            ArrayList<ActivityStat> activityStats = result.getActivityStats();
            // Clearing first makes the new statistics replace the old ones.
            owner.items.clear();
            owner.items.addAll(activityStats);
            owner.adapter.refresh();
        }
        UiUtils.showLoading(owner.rootView, false);
    }
}
