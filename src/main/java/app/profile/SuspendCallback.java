package app.profile;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import app.dto.EmployeeHolder;
import com.gartetia.android.model.Employee;

/**
 * Handles updateSuspend responses. Every path hides the progress shown by setSuspended.
 */
public final class SuspendCallback extends BaseCallback<ApiResponse<EmployeeHolder>> {

    public final EmployeeProfileFragment owner;

    public SuspendCallback(EmployeeProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void handleErrorBody(g9.b_2<ApiResponse<EmployeeHolder>> call, g9.b0_2<ApiResponse<EmployeeHolder>> errorResponse) {
        super.handleErrorBody(call, errorResponse);
        UiUtils.showProgress(UiUtils.getRootView(owner.activity), false);
    }

    @Override
    public final void onErrorMessage(String message) {
        UiUtils.showProgress(UiUtils.getRootView(owner.activity), false);
    }

    @Override
    public final void onSuccess(g9.b0_2 response) {
        // bindEmployee ignores a null employee, leaving the screen as it was.
        Employee employee = ((EmployeeHolder) ((ApiResponse) response.b).getResult()).getEmployee();
        owner.bindEmployee(employee);
        UiUtils.showProgress(UiUtils.getRootView(owner.activity), false);
    }
}
