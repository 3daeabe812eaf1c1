/*
 * Applies a successful single-device delete to the employee device list: clears loading, drops the
 * row at the stored position, refreshes the empty view and reports the new count to the activity.
 * Error paths only clear the loading state and keep the row.
 */
package app.devices;

import retrofit2.Call;
import retrofit2.Response;

import app.network.ApiResponse;
import app.network.BaseCallback;

public final class EmployeeDeviceRemoveCallback extends BaseCallback<ApiResponse> {

    private final EmployeeDevicesFragment fragment4;
    private final int position;

    public EmployeeDeviceRemoveCallback(EmployeeDevicesFragment fragment, int position) {
        this.fragment4 = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(Response response) {
        fragment4.setLoading();

        // Remove the item from the list
        fragment4.devices.remove(position);
        // The list is shrunk before notifying so the adapter sees matching sizes.
        fragment4.adapter.notifyItemRemoved(position);
        fragment4.adapter.notifyItemRangeChanged(position, fragment4.devices.size());

        // Update empty state
        fragment4.updateEmptyView();
        fragment4.finishWithResult();
    }

    @Override
    public void handleErrorBody(Call<ApiResponse> call, Response<ApiResponse> response) {
        super.handleErrorBody(call, response);
        fragment4.setLoading();
    }

    @Override
    public void onErrorMessage(String message) {
        fragment4.setLoading();
    }
}
