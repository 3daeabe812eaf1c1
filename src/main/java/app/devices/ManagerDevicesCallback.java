/*
 * Handles the manager device fetch: the response supplies both the manager's title, written
 * straight into the fragment's public titleView, and the device list, passed with the fragment's
 * adapter and list to UiUtils.updateAdapter. It then toggles the other-devices section, resets the
 * content state set before the fetch and reports the count. Errors reset only the content state,
 * so the list stays as it was.
 */
package app.devices;

import app.dto.ManagerDevicesResponse;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

import com.gartetia.android.model.Device;

public final class ManagerDevicesCallback extends BaseCallback<ApiResponse<ManagerDevicesResponse>> {

    private final ManagerDevicesFragment fragment6;

    public ManagerDevicesCallback(ManagerDevicesFragment fragment) {
        this.fragment6 = fragment;
    }

    @Override
    public void onSuccess(Response<ApiResponse<ManagerDevicesResponse>> response) {
        // Assumes body, result and manager are non-null on success; any null throws
        // NullPointerException.
        ManagerDevicesResponse data = response.body().getResult();

        // Set manager title
        fragment6.titleView.setText(data.getManager().getTitle());

        // Update devices
        List<Device> newDevices = data.getDevices();
        UiUtils.updateAdapter(
                fragment6.adapter,
                fragment6.devices,
                newDevices
        );
        fragment6.updateOtherDevicesVisibility();

        // Update UI
        UiUtils.setContentVisible(fragment6.rootView, false);
        fragment6.finishWithResult();
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<ManagerDevicesResponse>> call, Response<ApiResponse<ManagerDevicesResponse>> response) {
        super.handleErrorBody(call, response);
        UiUtils.setContentVisible(fragment6.rootView, false);
    }

    @Override
    public void onErrorMessage(String message) {
        // Same reset as the error-body path, so a failed load never leaves the pre-fetch content
        // state.
        UiUtils.setContentVisible(fragment6.rootView, false);
    }
}
