/*
 * Retrofit callback for an employee request. Every outcome disables the bundled view and reports
 * to the bundle's EmployeeLoadListener, passing the error code, a plain failure, or the Employee
 * unwrapped from ApiResponse and EmployeeHolder.
 */
package app.launch;

import app.dto.EmployeeHolder;
import app.network.ApiResponse;
import app.network.BaseCallback;

import com.gartetia.android.model.Employee;

public final class ImageRequestListener extends BaseCallback<ApiResponse<EmployeeHolder>> {

    public final ImageViewBundle holder;

    public ImageRequestListener(ImageViewBundle holder) {
        this.holder = holder;
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<EmployeeHolder>> call, retrofit2.Response<ApiResponse<EmployeeHolder>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setEnabled(holder.view, false);
        // Reads the code from the parsed body's error object after the base handler has run.
        int code = response.body().getError().getCode();

        holder.controller.onError(code);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        UiUtils.setEnabled(holder.view, false);
        holder.controller.onFailure();
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        Employee loginResult = ((EmployeeHolder) ((ApiResponse) response.body()).getResult()).getEmployee();

        // Unlike the two error paths, the listener is told before the view is disabled.
        holder.controller.onLoaded(loginResult);
        UiUtils.setEnabled(holder.view, false);
    }
}
