/*
 * Handles the reply to a request whose success body carries a StoreHolder, for the about-us and
 * terms editing screen. On success it shows a "changed" message, hands RESULT_OK and an Intent
 * with a "requestCode" extra of 16 back to the caller, and finishes the screen. Both error paths
 * only hide the progress view, so the user stays on the form and can send again.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseUpdateWebsiteAboutUsAndTermsActivity;
import app.dto.StoreHolder;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class AboutUsTermsCallback extends BaseCallback<ApiResponse<StoreHolder>> {

    /**
     * The screen this callback reports to; its self reference is used for the message, the
     * progress view and finishing.
     */
    public final BaseUpdateWebsiteAboutUsAndTermsActivity activity;

    public AboutUsTermsCallback(BaseUpdateWebsiteAboutUsAndTermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        int requestCode = BaseUpdateWebsiteAboutUsAndTermsActivity.DEFAULT_ID;
        BaseUpdateWebsiteAboutUsAndTermsActivity activity = this.activity;
        activity.getClass();
        String message = UiUtils.getString(R.string.changed);
        UiUtils.showMessage(activity.self, message);
        Intent data = new Intent();
        data.putExtra("requestCode", 16);
        // setResult has to be called before finish, or the launching activity does not receive
        // this result.
        activity.setResult(Activity.RESULT_OK, data);
        activity.self.finish();
    }

    @Override
    public final void onErrorMessage(String message) {
        int requestCode = BaseUpdateWebsiteAboutUsAndTermsActivity.DEFAULT_ID;
        UiUtils.setProgress(UiUtils.getProgressView(activity.self), false);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<StoreHolder>> apiCall, Response<ApiResponse<StoreHolder>> response) {
        // The base error handling runs first, and the progress view is hidden once it returns.
        super.handleErrorBody(apiCall, response);
        int requestCode = BaseUpdateWebsiteAboutUsAndTermsActivity.DEFAULT_ID;
        UiUtils.setProgress(UiUtils.getProgressView(activity.self), false);
    }
}
