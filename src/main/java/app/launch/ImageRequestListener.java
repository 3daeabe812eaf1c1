package app.launch;

import app.dto.EmployeeHolder;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.model.Employee;

/**
 * Callback for a request that returns an employee. Every outcome, whether success, error body or
 * error message, disables holder.view.
 */
public final class ImageRequestListener extends BaseCallback<ApiResponse<EmployeeHolder>> {

    public final ImageViewBundle holder;

    public ImageRequestListener(ImageViewBundle holder) {
        this.holder = holder;
    }

    @Override
    public final void handleErrorBody(g9.b_2<ApiResponse<EmployeeHolder>> call, g9.b0_2<ApiResponse<EmployeeHolder>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setEnabled(holder.view, false);
        // The status code is taken from the parsed error body's status and handed to the
        // controller unchanged.
        int code = response.b.getStatus().getCode();

        holder.controller.onErrorCode(code);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        UiUtils.setEnabled(holder.view, false);
        holder.controller.onFailure();
    }

    @Override
    public final void onSuccess(g9.b0_2 response) {
        // Assumes the result and its employee are both present in a successful response.
        Employee loginResult = ((EmployeeHolder) ((ApiResponse) response.b).getResult()).getEmployee();

        holder.controller.onEmployeeReceived(loginResult);
        UiUtils.setEnabled(holder.view, false);
    }
}
