/*
 * Handles the checkout submission from the receiver-details screen. On success it returns the
 * resulting invoice to the caller with request code 9 and finishes the screen. On error it only
 * hides the loading overlay, which leaves the form open.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import app.dto.CheckoutResult;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.activities.FillReceiverDataActivity;
import retrofit2.Call;

public final class FillReceiverDataCallback2 extends BaseCallback<ApiResponse<CheckoutResult>> {

	public final FillReceiverDataActivity activity;

	public FillReceiverDataCallback2(FillReceiverDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleErrorBody(Call<ApiResponse<CheckoutResult>> apiCall, retrofit2.Response<ApiResponse<CheckoutResult>> apiResponse) {
		// The base error handling runs before the overlay is hidden.
		super.handleErrorBody(apiCall, apiResponse);
		UiUtils.toggleLoading(UiUtils.getRootView(activity.self), false);
	}

	@Override public final void onErrorMessage(String message) {
		UiUtils.toggleLoading(UiUtils.getRootView(activity.self), false);
	}

	@Override
	public final void onSuccess(final retrofit2.Response response) {
		CheckoutResult result = ((ApiResponse<CheckoutResult>) response.body()).getResult();

		Intent returnIntent = new Intent();
		// The cast to Parcelable makes putExtra store the invoice as a parcelable extra, so the
		// caller can read it back from the returned intent.
		returnIntent.putExtra("invoice", (Parcelable) result.getInvoice());
		returnIntent.putExtra("requestCode", 9);
		activity.setResult(Activity.RESULT_OK, returnIntent);
		activity.self.finish();
	}
}
