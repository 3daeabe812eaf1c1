/*
 * Applies a successful delete-all for an employee: empties the shared devices list, redraws the
 * whole adapter, shows the empty view, clears loading and reports a device count of zero. On
 * errors only loading is cleared and the list is left intact.
 */
package app.devices;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class EmployeeDevicesClearCallback extends BaseCallback<ApiResponse> {

    private final EmployeeDevicesFragment fragment5;

    public EmployeeDevicesClearCallback(EmployeeDevicesFragment fragment) {
        this.fragment5 = fragment;
    }

    @Override
    public void onSuccess(Response response) {
        // Complete data reset
        fragment5.devices.clear();
        // Every row went at once, so the whole adapter is redrawn.
        fragment5.adapter.notifyDataSetChanged();

        // Update empty indicator
        fragment5.updateEmptyView();
        UiUtils.setLoading(fragment5.rootView, false);

        // Report the device count to the activity
        fragment5.finishWithResult();
    }

    @Override
    public void handleErrorBody(Call<ApiResponse> call, Response<ApiResponse> response) {
        super.handleErrorBody(call, response);
        fragment5.setLoading();
    }

    @Override
    public void onErrorMessage(String message) {
        fragment5.setLoading();
    }
}
