package app.config;

import android.app.Activity;

import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.model.StoreConfig;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the store's settings (my-store/show) and hands the store to the callback: onSuccess with
 * the store (saved first, as UiUtils.saveStoreConfig keeps it), onError with the server's error code, onFailure when
 * the request itself failed.
 */
public final class StoreConfigLoader {

    public interface Callback {
        void onSuccess(StoreConfig config);

        void onError(int errorCode);

        void onFailure();
    }

    public static void load(Activity activity, boolean finishOnError, Callback callback) {
        BaseCallback<ApiResponse<StoreHolder>> requestCallback = new BaseCallback<ApiResponse<StoreHolder>>() {
            @Override
            public void onSuccess(Response response) {
                // The screens read the store's settings back from what is stored (UiUtils.getAppSettings).
                UiUtils.saveStoreConfig(((ApiResponse<StoreHolder>) response.body()).getResult().getStore());
                callback.onSuccess(((ApiResponse<StoreHolder>) response.body()).getResult().getStore());
            }

            @Override
            public void handleErrorBody(Call<ApiResponse<StoreHolder>> call, Response<ApiResponse<StoreHolder>> response) {
                super.handleErrorBody(call, response);
                callback.onError(response.body().getError().getCode());
            }

            @Override
            public void onErrorMessage(String errorMessage) {
                callback.onFailure();
            }
        };
        UiUtils.enqueue(ApiFactory.getApi().showStoreData(), requestCallback, activity, finishOnError);
    }
}
