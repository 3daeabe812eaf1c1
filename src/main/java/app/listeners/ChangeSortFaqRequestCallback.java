/*
 * Handles the reply to saving a new FAQ order. Any success, whatever the body holds, sets
 * RESULT_OK with request code 19 and closes the screen so the caller can react. Both error paths
 * only hide the progress view on the root view and leave the screen open for another try.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.gartetia.android.activities.ChangeSortWebsiteFaqActivity;
import app.network.ApiResponse;
import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;
import app.dto.StoreFaqs;
import app.launch.UiUtils;

public final class ChangeSortFaqRequestCallback extends BaseCallback<ApiResponse<StoreFaqs>> {
    public final ChangeSortWebsiteFaqActivity activity;

    public ChangeSortFaqRequestCallback(ChangeSortWebsiteFaqActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        ChangeSortWebsiteFaqActivity activity = this.activity;
        Intent intent = new Intent();
        // Request code 19 goes into the result intent, where the caller can read it to tell this
        // result apart from the others it receives.
        intent.putExtra("requestCode", 19);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.self.finish();
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.setProgressVisible(activity.getRootView(), false);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<StoreFaqs>> call, Response<ApiResponse<StoreFaqs>> error) {
        super.handleErrorBody(call, error);
        UiUtils.setProgressVisible(activity.getRootView(), false);
    }
}
