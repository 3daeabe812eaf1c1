/*
 * Handles the reply to a request sent from AddWebsiteFaqActivity. On success it returns RESULT_OK
 * with a requestCode extra of 12 and closes the screen. On an error body or an error message it
 * hides the loading view and leaves the screen open.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.gartetia.android.activities.AddWebsiteFaqActivity;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class AddWebsiteFaqSubscriber extends BaseCallback<ApiResponse<Object>> {

    private final AddWebsiteFaqActivity activity;

    public AddWebsiteFaqSubscriber(AddWebsiteFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(retrofit2.Response response) {
        Intent intent = new Intent();
        intent.putExtra("requestCode", 12);
        // The result is set before finish is called, because Android hands the result back to the
        // caller only when the activity finishes.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.activity.finish();
    }

    @Override
    public void handleErrorBody(retrofit2.Call<ApiResponse<Object>> call, retrofit2.Response<ApiResponse<Object>> response) {
        // The base error handling runs first, and the progress view is hidden only after it.
        super.handleErrorBody(call, response);
        UiUtils.setProgressVisible(UiUtils.getLoadingView(this.activity.activity), false);
    }

    @Override
    public void onErrorMessage(String message) {
        UiUtils.setProgressVisible(UiUtils.getLoadingView(this.activity.activity), false);
    }
}
