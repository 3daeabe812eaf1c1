/*
 * Receives the server's reply after special-sale products are submitted. Every outcome hides the
 * activity's loading view. On success a confirmation toast is shown, and the activity then
 * finishes with result code -1 (Activity.RESULT_OK) and a requestCode extra of 26.
 */
package app.listeners;

import android.content.Intent;

import com.gartetia.android.R;
import com.gartetia.android.activities.AddSpecialSaleProductsActivity;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class AddSpecialSaleProductsCallback extends BaseCallback<ApiResponse> {

    public final AddSpecialSaleProductsActivity activity;

    public AddSpecialSaleProductsCallback(AddSpecialSaleProductsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onErrorMessage(String message) {
        this.activity.hideLoadingView();
    }

    @Override
    public final void onSuccess(Response response) {

        String stringRes = UiUtils.getStringRes(R.string.specialSaleProductsUpdated);
        AddSpecialSaleProductsActivity self = this.activity;
        UiUtils.showToast(self.activity, stringRes);

        self.hideLoadingView();

        Intent intent = new Intent();
        intent.putExtra("requestCode", 26);
        // setResult has to run before finish, or the caller does not receive the code and the
        // extra.
        self.activity.setResult(-1, intent);

        self.finish();
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse> apiCall, Response<ApiResponse> response) {
        // The base class handles the error body first, and only then is the loading view hidden,
        // so it does not stay up after a rejected call.
        super.handleErrorBody(apiCall, response);
        this.activity.hideLoadingView();
    }
}
