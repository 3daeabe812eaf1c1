package app.listeners;

import com.gartetia.android.activities.SplashScreenActivity;
import com.gartetia.android.utils.MyApplication;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import app.dto.AppData;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of the splash screen's initialize request: keeps the user that comes with it, stores the
 * look-up tables (storeSyncData then routes on), and on any failure shows the splash's error layout
 * with its retry button.
 */
public final class SplashScreenLoader extends BaseCallback<ApiResponse<AppData>> {
    public final SplashScreenActivity activity;

    public SplashScreenLoader(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response<ApiResponse<AppData>> response) {
        AppData appData = response.body().getResult();
        UiUtils.saveUser(appData.getUser());
        MyApplication.instance.isInitialized = true;
        SplashScreenActivity.storeSyncData(activity, appData);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        activity.showLoading(false);
        activity.showErrorMessage("server_error");
    }

    @Override
    public final void onFailure(Call<ApiResponse<AppData>> call, Throwable t) {
        activity.showLoading(false);
        activity.showErrorMessage(t instanceof JsonParseException || t instanceof MalformedJsonException ? "json_error" : "network_error");
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<AppData>> call, Response<ApiResponse<AppData>> response) {
        super.handleErrorBody(call, response);
        activity.showLoading(false);
        activity.showErrorMessage("server_error");
    }
}
