/*
 * Handles the reply to the bulk price preview request made from BulkProductUpdatePriceActivity.
 * All three outcomes turn off the loading on getSubmitButton, which BaseFormActivity resolves to
 * the root view. The form is therefore released whether or not the preview screen opens.
 */
package ui;

import android.content.Intent;

import com.gartetia.android.activities.BulkProductUpdatePriceActivity;
import com.gartetia.android.activities.PreviewBulkPriceChangesActivity;
import com.gartetia.android.webservice.apiresponse.BulkPriceChangesResponse;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Answer of Api.previewBulkPrice: the preview opens with the server's changes ("previewBulkPrice");
 * either way the button's loader goes.
 */
public final class PreviewCallback extends BaseCallback<ApiResponse<BulkPriceChangesResponse>> {

    public final BulkProductUpdatePriceActivity activity;

    public PreviewCallback(BulkProductUpdatePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ApiResponse<BulkPriceChangesResponse>> response) {
        // Loading is turned off before the isAlive check, so it stops even when the activity is
        // gone and no preview is started.
        UiUtils.setButtonLoading(activity.getSubmitButton(), false);
        if (UiUtils.isAlive(activity)) {
            // The result travels as an Intent extra, so its type must be one that an Intent
            // putExtra overload accepts.
            activity.startActivity(new Intent(activity, PreviewBulkPriceChangesActivity.class)
                    .putExtra("previewBulkPrice", response.body().getResult()));
        }
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        UiUtils.setButtonLoading(activity.getSubmitButton(), false);
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<BulkPriceChangesResponse>> call, Response<ApiResponse<BulkPriceChangesResponse>> response) {
        // The base error handling runs before the loader stops.
        super.handleErrorBody(call, response);
        UiUtils.setButtonLoading(activity.getSubmitButton(), false);
    }
}
