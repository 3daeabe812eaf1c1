/*
 * Fills the terms-of-use screen with the message text from the server and hides the loading view.
 * A plain error message closes the screen. An error body closes it unless its error code is 403,
 * in which case the screen stays open with loading hidden.
 */
package app.listeners;

import app.dto.MessageHolder;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.activities.TermsAndUseActivity;

public final class TermsAndUseCallback extends BaseCallback<ApiResponse<MessageHolder>> {

    public final TermsAndUseActivity activity;

    public TermsAndUseCallback(TermsAndUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        MessageHolder holder = (MessageHolder) ((ApiResponse) response.body()).getResult();
        int defaultValue = TermsAndUseActivity.defaultValue;
        TermsAndUseActivity activity = this.activity;
        String text = holder.getMessage();
        // The text comes from the holder's message, so the screen shows whatever the server sent.
        UiUtils.setContentText(activity.contentText, text);
        UiUtils.setLoading(UiUtils.getProgressView(activity.activityContext), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        TermsAndUseActivity activity = this.activity;
        UiUtils.setLoading(UiUtils.getProgressView(activity.activityContext), false);
        activity.activityContext.finish();
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<MessageHolder>> apiCall, Response<ApiResponse<MessageHolder>> response) {
        super.handleErrorBody(apiCall, response);
        TermsAndUseActivity activity = this.activity;
        UiUtils.setLoading(UiUtils.getProgressView(activity.activityContext), false);
        // This path reads the error from the parsed body, so it expects an error object there;
        // code 500 closes the screen and 403 keeps it open.
        if(response.body().getError().getCode() != 403) {
            activity.activityContext.finish();
        }
    }
}
