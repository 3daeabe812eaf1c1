/*
 * Shows a confirmation dialog when a row in an employee's device list is clicked and, only on
 * confirm, sends a request deleting that device for the employee. The row position is captured
 * here and handed to EmployeeDeviceRemoveCallback, which applies the result to the fragment's
 * list.
 */
package app.devices;

import app.launch.DialogUtils;


import app.launch.UiUtils;
import app.network.ApiFactory;
import app.ui.adapter.DeviceListAdapter;

import com.gartetia.android.model.Device;

import app.dialog.ConfirmationDialog;

public final class EmployeeDeviceDeleteHandler implements DeviceListAdapter.OnDeviceActionListener {

    /**
     * Supplies the activity, root view and employee that the dialog and request need; activity is
     * assigned in the fragment's onViewCreated, where this handler is also built.
     */
    private final EmployeeDevicesFragment fragment;

    public EmployeeDeviceDeleteHandler(EmployeeDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeviceClick(Device device, int position) {
        ConfirmationDialog dialog = new ConfirmationDialog(
                fragment.activity,
                DialogUtils.deviceDeleteModel(fragment.getEmployee().getName()),
                new UiUtils.ConfirmDialogListener() {
                    @Override public void onConfirm() {
                        String deviceId = device.getUid();
                        // Loading is switched on before the call; each of the callback's three
                        // overrides switches it off again.
                        UiUtils.setLoading(fragment.rootView, true);

                        UiUtils.executeCall(
                                ApiFactory.getApi()
                                        .deleteEmployeeDevice(
                                                fragment.getEmployee().getId(),
                                                deviceId),
                                new EmployeeDeviceRemoveCallback(fragment, position),
                                fragment.activity,
                                false
                        );
                    }
                    // Cancelling or dismissing sends nothing and leaves the list unchanged.
                    @Override public void onCancel() {}
                    @Override public void onDismiss() {}
                });
        dialog.show();
    }
}
