/*
 * Applies a successful single-device delete to the manager device list: clears loading, removes
 * the row at the captured position, refreshes the other-devices section and reports the new count.
 * The error paths only clear loading, leaving the row in place.
 */
package app.devices;

import retrofit2.Call;
import retrofit2.Response;

import app.network.ApiResponse;
import app.network.BaseCallback;

public final class ManagerDeviceRemoveCallback extends BaseCallback<ApiResponse> {

    private final ManagerDevicesFragment fragment7;
    private final int position;

    public ManagerDeviceRemoveCallback(ManagerDevicesFragment fragment, int position) {
        this.fragment7 = fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(Response response) {
        fragment7.setLoading();

        // Remove the item from the list
        fragment7.devices.remove(position);
        fragment7.adapter.notifyItemRemoved(position);
        // Rebinds rows from the removed index on, so rows that moved up are redrawn at their new
        // positions.
        fragment7.adapter.notifyItemRangeChanged(position, fragment7.devices.size());

        // Update visibility
        fragment7.updateOtherDevicesVisibility();
        fragment7.finishWithResult();
    }

    @Override
    public void handleErrorBody(Call<ApiResponse> call, Response<ApiResponse> response) {
        super.handleErrorBody(call, response);
        fragment7.setLoading();
    }

    @Override
    public void onErrorMessage(String message) {
        fragment7.setLoading();
    }
}
