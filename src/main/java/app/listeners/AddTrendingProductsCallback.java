/*
 * Handles the server reply after trending products are saved from AddTrendingProductsActivity. On
 * success it shows a confirmation toast, hides the loading view and closes the screen with
 * RESULT_OK and a requestCode extra of 32, so the caller can tell which screen returned. On either
 * error path it only hides the loading view and leaves the screen open for another try.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.gartetia.android.R;
import com.gartetia.android.activities.AddTrendingProductsActivity;

import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class AddTrendingProductsCallback extends BaseCallback<ApiResponse> {

    public final AddTrendingProductsActivity activity;

    public AddTrendingProductsCallback(AddTrendingProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {

        UiUtils.showToast(activity.activity,

                UiUtils.getString(R.string.trendingProductsDataUpdated));

        activity.hideLoadingView();

        Intent finishIntent = new Intent();
        finishIntent.putExtra("requestCode", 32);
        activity.activity.setResult(Activity.RESULT_OK, finishIntent);
        activity.finish();
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        activity.hideLoadingView();
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse> call, Response<ApiResponse> response) {
        super.handleErrorBody(call, response);
        activity.hideLoadingView();
    }
}
