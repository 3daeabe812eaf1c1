/*
 * Handles the initial fetch of an employee's devices: the fetched devices go to
 * UiUtils.updateAdapter together with the fragment's adapter and shared list, then the empty view,
 * content state and activity result are refreshed in turn. On either error path only the content
 * state is reset, so the list stays as it was.
 */
package app.devices;

import app.dto.EmployeeDevicesResponse;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class EmployeeDevicesCallback extends BaseCallback<ApiResponse<EmployeeDevicesResponse>> {

    private final EmployeeDevicesFragment fragment3;

    public EmployeeDevicesCallback(EmployeeDevicesFragment fragment) {
        this.fragment3 = fragment;
    }

    @Override
    public void onSuccess(Response<ApiResponse<EmployeeDevicesResponse>> response) {
        // Assumes a non-null body and result on success; either being null throws
        // NullPointerException.
        EmployeeDevicesResponse result = response.body().getResult();

        // 1. Update data
        UiUtils.updateAdapter(
                fragment3.adapter,
                fragment3.devices,
                result.getDevices()
        );

        // 2. Update empty indicator
        fragment3.updateEmptyView();

        // 3. Update UI states
        UiUtils.setContentVisible(fragment3.rootView, false);

        // 4. Report the device count to the activity
        fragment3.finishWithResult();
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<EmployeeDevicesResponse>> call, Response<ApiResponse<EmployeeDevicesResponse>> response) {
        super.handleErrorBody(call, response);
        // Undoes the setContentVisible(rootView, true) made before the fetch in onViewCreated, so
        // a failed load does not leave the screen in that state.
        UiUtils.setContentVisible(fragment3.rootView, false);
    }

    @Override
    public void onErrorMessage(String message) {
        UiUtils.setContentVisible(fragment3.rootView, false);
    }
}
