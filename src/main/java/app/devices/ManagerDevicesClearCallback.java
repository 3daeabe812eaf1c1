/*
 * Applies a successful delete-all of the manager's devices: empties the list, redraws the adapter,
 * hides the other-devices section, clears loading and reports the count, which is 1 because
 * finishWithResult adds one. Errors only clear loading.
 */
package app.devices;

import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class ManagerDevicesClearCallback extends BaseCallback<ApiResponse> {

    private final ManagerDevicesFragment fragment8;

    public ManagerDevicesClearCallback(ManagerDevicesFragment fragment) {
        this.fragment8 = fragment;
    }

    @Override
    public void onSuccess(Response response) {
        // Complete data reset
        fragment8.devices.clear();
        // Whole-list change, so the adapter is told to redraw everything.
        fragment8.adapter.notifyDataSetChanged();

        // Update UI
        fragment8.updateOtherDevicesVisibility();
        UiUtils.setLoading(fragment8.rootView, false);

        fragment8.finishWithResult();
    }

    @Override
    public void handleErrorBody(Call<ApiResponse> call, Response<ApiResponse> response) {
        super.handleErrorBody(call, response);
        fragment8.setLoading();
    }

    @Override
    public void onErrorMessage(String message) {
        fragment8.setLoading();
    }
}
