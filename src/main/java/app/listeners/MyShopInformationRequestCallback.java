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

import g9.b0_2;
import g9.b_2;

public final class MyShopInformationRequestCallback extends BaseCallback<ApiResponse<StoreHolder>> {
    public final MyShopInformationActivity activity;

    public MyShopInformationRequestCallback(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleErrorBody(b_2<ApiResponse<StoreHolder>> call,
                                b0_2<ApiResponse<StoreHolder>> error) {
        // Base error handling runs first, then the progress view is hidden so a failed request
        // does not leave it showing.
        super.handleErrorBody(call, error);
        UiUtils.setProgress(activity.getProgressView(), false);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        UiUtils.setProgress(activity.getProgressView(), false);
    }

    @Override
    public void onSuccess(b0_2 response) {
        // The casts assume response.b holds an ApiResponse whose result is a StoreHolder; anything
        // else throws ClassCastException.
        ApiResponse apiResponse = (ApiResponse) response.b;
        StoreHolder holder = (StoreHolder) apiResponse.getResult();
        UiUtils.setProgress(activity.getProgressView(), false);

        UiUtils.saveStore(holder.getStore());

        String message = MyApplication.appContext.getString(R.string.updateData);
        UiUtils.showMessage(activity.activityRef, message);

        // setResult must come before finish for the caller to receive requestCode 18.
        Intent intent = new Intent();
        intent.putExtra("requestCode", 18);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.activityRef.finish();
    }
}
