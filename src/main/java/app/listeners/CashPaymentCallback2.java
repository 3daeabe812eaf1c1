/*
 * Handles the reply to saving the cash payment setting from CashPaymentActivity. On success it
 * shows an update toast and finishes the screen with RESULT_OK and an "isActive" extra. That extra
 * holds currentOnDelivery, which CashPaymentToggle keeps in step with the switch. Both error paths
 * call resetLoadingState, so the screen stays open for another attempt.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.gartetia.android.R;
import com.gartetia.android.activities.CashPaymentActivity;
import com.gartetia.android.utils.MyApplication;

import app.dto.StoreHolder;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class CashPaymentCallback2 extends BaseCallback<ApiResponse<StoreHolder>> {

    public final CashPaymentActivity activity;

    public CashPaymentCallback2(CashPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        UiUtils.showToast(activity.activityRef, MyApplication.appContext.getString(R.string.updateData));

        Intent updateIntent = new Intent();
        updateIntent.putExtra("isActive", activity.currentOnDelivery);
        // The result is set before the screen finishes so that the caller receives it.
        activity.setResult(Activity.RESULT_OK, updateIntent);
        activity.activityRef.finish();
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        CashPaymentActivity.resetLoadingState(activity);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<StoreHolder>> call, Response<ApiResponse<StoreHolder>> response) {
        super.handleErrorBody(call, response);

        CashPaymentActivity.resetLoadingState(activity);
    }

}
