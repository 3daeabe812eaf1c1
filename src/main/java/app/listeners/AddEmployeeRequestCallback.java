/*
 * Handles the server reply to an employee request made from the name-and-permissions screen. A
 * successful body is unwrapped to its employee, which is passed to returnEmployeeResult only while
 * the activity is still alive. finishIfNeeded sends a null employee through the same
 * returnEmployeeResult path. Both error paths hide the progress view on the activity's root view,
 * and showError is empty, so this callback shows no error text itself.
 */
package app.listeners;

import com.gartetia.android.activities.AddNameAndPermissionsEmployeeActivity;
import retrofit2.Call;
import retrofit2.Response;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.dto.EmployeeHolder;
import app.launch.UiUtils;

public final class AddEmployeeRequestCallback extends BaseCallback<ApiResponse<EmployeeHolder>> {
    public final AddNameAndPermissionsEmployeeActivity activity;

    public AddEmployeeRequestCallback(AddNameAndPermissionsEmployeeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        AddNameAndPermissionsEmployeeActivity activity = this.activity;
        // Skipping this when the activity is no longer alive stops a result from reaching a screen
        // that has already gone.
        if (UiUtils.isActivityAlive(activity.activity)) {
            EmployeeHolder holder = (EmployeeHolder) ((ApiResponse) response.body()).getResult();
            AddNameAndPermissionsEmployeeActivity.returnEmployeeResult(activity, holder.getEmployee());
        }
    }

    @Override
    public final void onErrorMessage(String message) {
        AddNameAndPermissionsEmployeeActivity activity = this.activity;
        UiUtils.setProgressVisible(UiUtils.getRootView(activity), false);
    }

    @Override
    public final void showError(String message) {
    }

    @Override
    public final void finishIfNeeded() {
        AddNameAndPermissionsEmployeeActivity.returnEmployeeResult(activity, null);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<EmployeeHolder>> call, Response<ApiResponse<EmployeeHolder>> error) {
        // The base error handling runs first, and then the progress indicator is hidden so the
        // user can act again.
        super.handleErrorBody(call, error);
        AddNameAndPermissionsEmployeeActivity activity = this.activity;
        UiUtils.setProgressVisible(UiUtils.getRootView(activity), false);
    }
}
