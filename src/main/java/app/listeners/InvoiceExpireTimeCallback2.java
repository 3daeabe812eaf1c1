/*
 * Handles the server reply to a website-invoice expiration update. Plain errors and error bodies
 * turn off the loading dialog tied to the activity's self reference. Success closes the screen
 * with result code -1 (RESULT_OK) and a requestCode extra of 15.
 */
package app.listeners;

import android.content.Intent;

import com.gartetia.android.activities.InvoiceWebsiteExpireTimeActivity;

import app.dto.StoreHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

public final class InvoiceExpireTimeCallback2 extends BaseCallback<ApiResponse<StoreHolder>> {

    public final InvoiceWebsiteExpireTimeActivity activity;

    public InvoiceExpireTimeCallback2(InvoiceWebsiteExpireTimeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onErrorMessage(String message) {
        InvoiceWebsiteExpireTimeActivity self = this.activity;
        // Only the loading state is reset here; the message itself is not shown.
        UiUtils.setLoading(UiUtils.getLoadingDialog(self.self), false);
    }

    @Override
    public final void onSuccess(Response response) {

        int defaultId = InvoiceWebsiteExpireTimeActivity.defaultId;

        InvoiceWebsiteExpireTimeActivity self = this.activity;

        Intent intent = new Intent();
        intent.putExtra("requestCode", 15);
        // The result has to be set before finish is called, or the caller does not receive code -1
        // and the extra.
        self.setResult(-1, intent);
        self.self.finish();
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<StoreHolder>> call, Response<ApiResponse<StoreHolder>> response) {
        // Base error handling runs first, and then the loading dialog is turned off so it does not
        // stay up after a rejected request.
        super.handleErrorBody(call, response);
        InvoiceWebsiteExpireTimeActivity self = this.activity;
        UiUtils.setLoading(UiUtils.getLoadingDialog(self.self), false);
    }
}
