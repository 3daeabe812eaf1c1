/*
 * Handles the reply carrying store website data. On success the store is bound into the website
 * settings screen through the static bindWebsite. Error bodies and error messages stop the loading
 * indicator, and showError presents the message in an error dialog.
 */
package app.listeners;

import app.dto.StoreHolder;
import app.launch.DialogUtils;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.activities.WebsiteSettingActivity;

import retrofit2.Call;

public final class WebsiteSettingDataCallback extends BaseCallback<ApiResponse<StoreHolder>> {
    public final WebsiteSettingActivity activity;

    public WebsiteSettingDataCallback(WebsiteSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        ApiResponse body = (ApiResponse) response.body();
        StoreHolder holder = (StoreHolder) body.getResult();
        // The body and result are used without null checks, so a successful reply must contain a
        // store holder.
        WebsiteSettingActivity.bindWebsite(activity, holder.getStore());
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<StoreHolder>> call, retrofit2.Response<ApiResponse<StoreHolder>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setLoading(activity.getLoadingView(), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.setLoading(activity.getLoadingView(), false);
    }

    @Override
    public final void showError(String message) {
        // NoOpConfirmListener makes the dialog informational only; confirming or cancelling it
        // triggers nothing further.
        DialogUtils.showErrorDialog(activity.activity, message, new NoOpConfirmListener());
    }
}
