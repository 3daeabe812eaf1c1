/*
 * Handles the server reply to saving a customer from the add-or-edit customer screen. A successful
 * reply shows the update toast, stops the loading indicator, returns RESULT_OK with an empty
 * intent and closes the screen. When the reply carries a customer, it first resets the main
 * screen's customer search if that screen is set; otherwise the steps are the same. An error body
 * or an error message only stops the loading indicator, so the screen stays open.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.dto.CustomerHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.R;
import com.gartetia.android.activities.AddOrEditCustomerActivity;
import com.gartetia.android.activities.MainActivity;
import com.gartetia.android.utils.MyApplication;

import retrofit2.Call;
import retrofit2.Response;

public final class AddOrEditCustomerCallback extends BaseCallback<ApiResponse<CustomerHolder>> {
    /**
     * The screen being updated; its nested activity field supplies the context for toasts, the
     * loading view and finish.
     */
    public final AddOrEditCustomerActivity activity;

    public AddOrEditCustomerCallback(AddOrEditCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        // The body and the ApiResponse are cast without checks, so only the result may be null
        // here.
        CustomerHolder body = (CustomerHolder) ((ApiResponse) response.body()).getResult();
        if (body != null) {
            MainActivity mainActivity = MyApplication.mainActivity;

            // MyApplication.mainActivity is a static reference that can be null, so the search
            // reset is skipped in that case.
            if (mainActivity != null) mainActivity.resetCustomerSearch();

            UiUtils.showToast(activity.activity, MyApplication.appContext.getString(R.string.updateData));
            UiUtils.setLoading(UiUtils.getRootView(activity.activity), false);
            // The result is set before finish so the launching screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.activity.finish();
        } else {
            UiUtils.showToast(activity.activity, MyApplication.appContext.getString(R.string.updateData));
            UiUtils.setLoading(UiUtils.getRootView(activity.activity), false);
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.activity.finish();
        }
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<CustomerHolder>> call, Response<ApiResponse<CustomerHolder>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setLoading(UiUtils.getRootView(activity.activity), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.setLoading(UiUtils.getRootView(activity.activity), false);
    }
}
