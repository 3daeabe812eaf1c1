/*
 * Handles the updateSuspend response that setSuspended starts. Every path hides the progress
 * overlay shown there. On success it unwraps the ApiResponse, then the EmployeeHolder, to get the
 * Employee. It rebinds the fragment with it, which refreshes the status toggle and label.
 */
package app.profile;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.dto.EmployeeHolder;
import com.gartetia.android.model.Employee;

public final class SuspendCallback extends BaseCallback<ApiResponse<EmployeeHolder>> {

    public final EmployeeProfileFragment owner;

    public SuspendCallback(EmployeeProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<EmployeeHolder>> call, retrofit2.Response<ApiResponse<EmployeeHolder>> errorResponse) {
        // Base error handling runs first, then the progress overlay is removed.
        super.handleErrorBody(call, errorResponse);
        UiUtils.showProgress(UiUtils.getRootView(owner.activity), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.showProgress(UiUtils.getRootView(owner.activity), false);
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        // Expects a non-null body and result; the employee inside replaces the fragment's current
        // one.
        Employee employee = ((EmployeeHolder) ((ApiResponse) response.body()).getResult()).getEmployee();
        owner.bindEmployee(employee);
        UiUtils.showProgress(UiUtils.getRootView(owner.activity), false);
    }
}
