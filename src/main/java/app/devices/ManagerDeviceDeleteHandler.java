/*
 * Shows a confirmation dialog when a row in ManagerDevicesFragment's list is clicked and, on
 * confirm, deletes that device by its uid alone. The row position is captured here and handed to
 * ManagerDeviceRemoveCallback, which applies the result to the fragment's list.
 */
package app.devices;

import app.launch.DialogUtils;


import app.launch.UiUtils;
import app.network.ApiFactory;
import app.ui.adapter.DeviceListAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.Device;

import app.dialog.ConfirmationDialog;

public final class ManagerDeviceDeleteHandler implements DeviceListAdapter.OnDeviceActionListener {

    private final ManagerDevicesFragment fragment;

    public ManagerDeviceDeleteHandler(ManagerDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeviceClick(Device device, int position) {
        // The dialog text is built from the R.string.own string rather than a person's name,
        // unlike the employee screen.
        ConfirmationDialog dialog = new ConfirmationDialog(
                fragment.activity,
                DialogUtils.deviceDeleteModel(
                        UiUtils.getString(R.string.own)),
                new UiUtils.ConfirmDialogListener() {
                    @Override public void onConfirm() {
                        String deviceId = device.getUid();
                        // Loading is switched on here and cleared by each of the callback's three
                        // overrides.
                        UiUtils.setLoading(fragment.rootView, true);

                        UiUtils.executeCall(
                                ApiFactory.getApi().deleteManagerDevice(deviceId),
                                new ManagerDeviceRemoveCallback(
                                        fragment,
                                        position),
                                fragment.activity,
                                false
                        );
                    }
                    // Cancelling or dismissing sends nothing and leaves the list as it is.
                    @Override public void onCancel() {}
                    @Override public void onDismiss() {}
                });
        dialog.show();
    }
}
