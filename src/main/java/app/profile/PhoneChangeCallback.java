package app.profile;

import com.gartetia.android.activities.editManagerProfile.EditManagerPhoneNumberActivity;

import app.dto.LoginResult;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the SMS request for the manager's new phone: the code screen opens for that number.
 * The loading view is cleared on every outcome; errors show the server's message.
 */
public final class PhoneChangeCallback extends BaseCallback<ApiResponse<LoginResult>> {
    public final EditManagerPhoneNumberActivity activity;

    public PhoneChangeCallback(EditManagerPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response<ApiResponse<LoginResult>> response) {
        UiUtils.setLoadingVisible(UiUtils.getLoadingView(activity), false);
        activity.phoneChangeHelper.launch(activity.getEnteredPhoneNumber());
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<LoginResult>> call, Response<ApiResponse<LoginResult>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setLoadingVisible(UiUtils.getLoadingView(activity), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.setLoadingVisible(UiUtils.getLoadingView(activity), false);
    }
}
