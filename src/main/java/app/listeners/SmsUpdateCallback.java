/*
 * Handles the reply to saving SMS settings. On success it stores the returned store, shows the
 * update toast and closes the SMS screen. An error body or error message only stops the loading
 * indicator on the credit charge view, leaving the screen open.
 */
package app.listeners;

import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.R;
import com.gartetia.android.activities.SmsActivity;
import com.gartetia.android.utils.MyApplication;

import retrofit2.Call;

public final class SmsUpdateCallback extends BaseCallback<ApiResponse<StoreHolder>> {
    public final SmsActivity activity;

    public SmsUpdateCallback(SmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        // The body and its result are cast and used without null checks, so a successful reply
        // must carry a store holder with a store.
        UiUtils.saveStore(((StoreHolder) ((ApiResponse) response.body()).getResult()).getStore());
        UiUtils.showToast(activity.self, MyApplication.appContext.getString(R.string.updateData));
        activity.self.finish();
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<StoreHolder>> call, retrofit2.Response<ApiResponse<StoreHolder>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setLoading(activity.getCreditChargeView(), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.setLoading(activity.getCreditChargeView(), false);
    }
}
