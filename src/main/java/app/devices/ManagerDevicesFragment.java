/*
 * Screen listing the devices returned by the manager devices endpoint, with a separate this-device
 * area, a delete-all action and logout. onViewCreated wires views and listeners, starts the fetch
 * handled by ManagerDevicesCallback, then builds the adapter over the devices list with
 * ManagerDeviceDeleteHandler as row listener. The public titleView, rootView, activity, adapter
 * and devices fields are shared with the handler and three callbacks, which change them directly;
 * each success path ends with finishWithResult.
 */
package app.devices;

import app.launch.DialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;
import app.network.ApiFactory;
import app.ui.adapter.DeviceListAdapter;

import com.gartetia.android.R;
import com.gartetia.android.model.Device;

import java.util.ArrayList;

import app.dialog.ConfirmationDialog;

public class ManagerDevicesFragment extends Fragment implements View.OnClickListener {

    /**
     * Public because ManagerDevicesCallback writes the manager's title into it.
     */
    public TextView titleView;
    public View rootView;
    private RecyclerView devicesView;
    public FragmentActivity activity;
    private LinearLayout deleteAllView, logoutView, otherDevicesView;
    public DeviceListAdapter adapter;

    /**
     * Holds only the devices shown in the list section; finishWithResult adds one to its size.
     */
    public final ArrayList<Device> devices = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_manager_devices, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        LinearLayout thisDeviceView = rootView.findViewById(R.id.ll_thisDevice);
        TextView onlineStatusView = rootView.findViewById(R.id.txt_onlineStatus);
        titleView = rootView.findViewById(R.id.txt_title);
        ImageView imgOnlineState = rootView.findViewById(R.id.img_onlineState);
        imgOnlineState = rootView.findViewById(R.id.img_onlineState);
        deleteAllView = rootView.findViewById(R.id.ll_deleteAllDevices);
        devicesView = rootView.findViewById(R.id.rec_devices);
        logoutView = rootView.findViewById(R.id.li_logout);
        otherDevicesView = rootView.findViewById(R.id.ll_otherDevices);

        // Both rows route to onClick, which dispatches on the view id.
        logoutView.setOnClickListener(this);
        deleteAllView.setOnClickListener(this);

        UiUtils.setupToolbar(activity,
                view,
                UiUtils.getString(R.string.devices_manager), 0, true);

        // Set before the fetch; ManagerDevicesCallback passes false on success and on both error
        // paths.
        UiUtils.setContentVisible(rootView, true);

        UiUtils.executeCall(
                ApiFactory.getApi().getManagerDevices(),
                new ManagerDevicesCallback(this),
                activity,
                true
        );

        // The handler receives this fragment so its dialog and request can use activity and
        // rootView.
        adapter = new DeviceListAdapter(
                activity,
                devices,
                new ManagerDeviceDeleteHandler(this)
        );

        devicesView.setLayoutManager(new LinearLayoutManager(
                activity,
                LinearLayout.VERTICAL,
                false));
        devicesView.setAdapter(adapter);
    }

    /**
     * Hides the whole other-devices section when the list is empty and shows it otherwise; callers
     * change devices first.
     */
    public void updateOtherDevicesVisibility() {
        if (devices.isEmpty()) {
            otherDevicesView.setVisibility(View.GONE);
        } else {
            otherDevicesView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Logout is handed to UiUtils with the activity; no request is made here.
        if (id == R.id.li_logout) {
            UiUtils.logout(activity);
        } else if (id == R.id.ll_deleteAllDevices) {
            ConfirmationDialog dialog = new ConfirmationDialog(
                    activity,
                    DialogUtils.allDevicesDeleteModel(UiUtils.getString(R.string.own)),
                    new UiUtils.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Loading stays on until ManagerDevicesClearCallback clears it on
                            // success or either error path.
                            UiUtils.setLoading(rootView, true);
                            UiUtils.executeCall(
                                    ApiFactory.getApi().deleteAllManagerDevices(),
                                    new ManagerDevicesClearCallback(ManagerDevicesFragment.this),
                                    activity,
                                    false
                            );
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
            dialog.show();
        }
    }

    /**
     * Reports the list size plus one, so three listed devices give deviceCount 4 and an emptied
     * list gives 1; the result is set without finishing the activity and each call replaces the
     * previous one.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("deviceCount", devices.size() + 1);
        intent.putExtra("requestCode", 30);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Passes false, ending the loading state the delete actions switch on.
     */
    public void setLoading() {
        UiUtils.setLoading(rootView, false);
    }

}
