/*
 * Handles the reply to a website domain request. The returned store configuration is bound to the
 * domain screen through bindDomainData, and returnToCaller is then set on the activity. Both error
 * paths only hide the progress view and leave the flag untouched.
 */
package app.listeners;

import com.gartetia.android.activities.WebsiteDomainActivity;
import com.gartetia.android.model.StoreConfig;
import retrofit2.Call;
import retrofit2.Response;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.dto.StoreHolder;
import app.launch.UiUtils;

public final class WebsiteDomainRequestCallback extends BaseCallback<ApiResponse<StoreHolder>> {
    public final WebsiteDomainActivity activity;

    public WebsiteDomainRequestCallback(WebsiteDomainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        StoreHolder holder = (StoreHolder) ((ApiResponse) response.body()).getResult();
        StoreConfig store = holder.getStore();
        WebsiteDomainActivity activity = this.activity;
        WebsiteDomainActivity.bindDomainData(activity, store);
        // The flag is set only after the store data has been bound, and neither error path sets
        // it.
        activity.returnToCaller = true;
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.setProgressVisible(activity.getProgressView(), false);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<StoreHolder>> call, Response<ApiResponse<StoreHolder>> error) {
        super.handleErrorBody(call, error);
        // The base error handling runs first, and then the progress view is hidden so the screen
        // can be used again.
        UiUtils.setProgressVisible(activity.getProgressView(), false);
    }
}
