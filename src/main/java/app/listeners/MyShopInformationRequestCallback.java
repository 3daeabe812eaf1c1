/*
 * Handles the response to saving the shop information. Errors only hide the loading indicator and
 * leave the screen open. On success, the returned store is saved, an update message is shown,
 * RESULT_OK with requestCode 18 is set, and the host activity finishes.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.R;
import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.utils.MyApplication;

import retrofit2.Response;
import retrofit2.Call;

public final class MyShopInformationRequestCallback extends BaseCallback<ApiResponse<StoreHolder>> {
    public final MyShopInformationActivity activity;

    public MyShopInformationRequestCallback(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<StoreHolder>> call,
                                Response<ApiResponse<StoreHolder>> error) {
        super.handleErrorBody(call, error);
        activity.hideLoading();
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        activity.hideLoading();
    }

    @Override
    public void onSuccess(Response response) {
        // The casts require the body to be an ApiResponse whose result is a StoreHolder; a null
        // body throws NullPointerException at getResult.
        ApiResponse apiResponse = (ApiResponse) response.body();
        StoreHolder holder = (StoreHolder) apiResponse.getResult();
        activity.hideLoading();

        UiUtils.saveStore(holder.getStore());

        String message = MyApplication.appContext.getString(R.string.updateData);
        UiUtils.showMessage(activity.hostActivity, message);

        Intent intent = new Intent();
        intent.putExtra("requestCode", 18);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.hostActivity.finish();
    }
}
