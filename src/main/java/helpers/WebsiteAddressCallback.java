/*
 * Loads the website address settings and binds them to the address screen. load turns on the
 * screen's loading view and sends the request with a new callback. Each outcome turns the loading
 * view off again: on success the result is handed to the activity's static bind method, and on
 * either error path the view is simply cleared.
 */
package helpers;

import com.gartetia.android.activities.WebsiteAddressSettingActivity;
import com.gartetia.android.webservice.apiresponse.WebsiteAddressResponse;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The address screen's load: the loading view goes and the answer is bound to the screen.
 */
public final class WebsiteAddressCallback extends BaseCallback<ApiResponse<WebsiteAddressResponse>> {
    public final WebsiteAddressSettingActivity activity;

    public WebsiteAddressCallback(WebsiteAddressSettingActivity activity) {
        this.activity = activity;
    }

    /** Loads the address again, as the screen's onCreate does; an error closes the screen. */
    public static void load(WebsiteAddressSettingActivity activity) {
        UiUtils.setLoading(UiUtils.getLoadingView(activity), true);
        UiUtils.enqueue(ApiClient.getService().getWebsiteAddressSetting(), new WebsiteAddressCallback(activity), activity, true);
    }

    @Override
    public void onSuccess(Response<ApiResponse<WebsiteAddressResponse>> response) {
        UiUtils.setLoading(UiUtils.getLoadingView(activity), false);
        // The loading view is cleared before the body's result is bound to the screen.
        WebsiteAddressSettingActivity.bindWebsiteAddress(activity, response.body().getResult());
    }

    @Override
    public void onErrorMessage(String message) {
        UiUtils.setLoading(UiUtils.getLoadingView(activity), false);
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<WebsiteAddressResponse>> call, Response<ApiResponse<WebsiteAddressResponse>> response) {
        // The base class's error handling runs first, and only then is the loading view turned
        // off, as in onErrorMessage.
        super.handleErrorBody(call, response);
        UiUtils.setLoading(UiUtils.getLoadingView(activity), false);
    }
}
