/*
 * Handles a request whose result holds a URL for the credit sheet. On success it shares the URL as
 * text from the given activity and closes the sheet. Every outcome handled here turns off the
 * sheet's progress indicator.
 */
package app.bottomsheet;

import androidx.fragment.app.FragmentActivity;

import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.network.UrlResponse;

public final class ValueRequestCallback extends BaseCallback<ApiResponse<UrlResponse>> {

    public final IncreaseCreditBottomSheet sheet;
    public final FragmentActivity activity;

    public ValueRequestCallback(IncreaseCreditBottomSheet sheet, FragmentActivity activity) {
        this.sheet = sheet;
        this.activity = activity;
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<UrlResponse>> call, Response<ApiResponse<UrlResponse>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setProgress(sheet.rootView, false);
    }

    @Override
    public void onErrorMessage(String message) {
        UiUtils.setProgress(sheet.rootView, false);
    }

    @Override
    public void onSuccess(Response<ApiResponse<UrlResponse>> response) {
        // Assumes a successful response has a body with a result; the URL is shared before the
        // sheet is dismissed.
        String refLink = response.body().getResult().getUrl();
        UiUtils.shareText(activity, refLink);
        sheet.dismiss();
        UiUtils.setProgress(sheet.rootView, false);
    }
}
