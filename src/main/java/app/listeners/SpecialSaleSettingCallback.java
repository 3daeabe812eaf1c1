/*
 * Handles the reply to a special sale settings update. On success it shows an updated message,
 * hides the progress view, and binds the returned store back onto the screen. Either error path
 * only hides the progress view and leaves the form as it was.
 */
package app.listeners;

import com.gartetia.android.R;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.dto.StoreHolder;
import com.gartetia.android.activities.SpecialSaleSettingActivity;

public final class SpecialSaleSettingCallback extends BaseCallback<ApiResponse<StoreHolder>> {

    public final SpecialSaleSettingActivity activity;

    public SpecialSaleSettingCallback(SpecialSaleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        String string = UiUtils.getString(R.string.specialSaleDataUpdated);
        UiUtils.showMessage(activity.context, string);
        UiUtils.setProgress(activity.getRootView(), false);
        // onSuccess expects a body whose result is a StoreHolder; the store taken from it is bound
        // with the flag set to true.
        StoreHolder holder = (StoreHolder) ((ApiResponse) response.body()).getResult();
        SpecialSaleSettingActivity.bindSale(activity, holder.getStore(), true);
    }

    @Override
    public final void onErrorMessage(String message) {
        int requestCode = SpecialSaleSettingActivity.DEFAULT_MODE;
        UiUtils.setProgress(activity.getRootView(), false);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<StoreHolder>> apiCall,
                                      Response<ApiResponse<StoreHolder>> response) {
        // The base class handles the error body before the progress view is hidden.
        super.handleErrorBody(apiCall, response);
        int requestCode = SpecialSaleSettingActivity.DEFAULT_MODE;
        UiUtils.setProgress(activity.getRootView(), false);
    }
}
