/*
 * Screen listing one employee's devices, with per-device and delete-all actions. On view creation
 * it wires views, builds the adapter around the devices list with EmployeeDeviceDeleteHandler as
 * row listener, and starts the fetch whose EmployeeDevicesCallback fills that list. The public
 * activity, rootView, adapter and devices fields are shared state that the handler and the three
 * callbacks read and change directly, and each callback's success path ends with finishWithResult
 * so the activity's result follows the list size. The employee comes from the fragment arguments.
 */
package app.devices;

import app.launch.DialogUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.gartetia.android.model.Employee;

import java.util.ArrayList;

import app.dialog.ConfirmationDialog;

public class EmployeeDevicesFragment extends Fragment implements View.OnClickListener {

    private RecyclerView devicesView;
    /**
     * Assigned in onViewCreated and null before that, yet read by the handler and callbacks.
     */
    public FragmentActivity activity;
    private TextView titleView;
    public View rootView;
    private LinearLayout deleteAllView;
    private FrameLayout emptyView;
    public DeviceListAdapter adapter;

    /**
     * Final and public: the callbacks mutate this instance directly, and the same instance is
     * handed to the adapter.
     */
    public final ArrayList<Device> devices = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_employee_devices, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        devicesView = rootView.findViewById(R.id.rec_devices);
        titleView = rootView.findViewById(R.id.txt_employeeTitle);
        deleteAllView = rootView.findViewById(R.id.ll_deleteAllDevices);
        emptyView = rootView.findViewById(R.id.frm_emptyDevices);

        deleteAllView.setOnClickListener(this);

        UiUtils.setupToolbar(activity,
                view,
                UiUtils.getString(R.string.employee_devices_manager),
                0,
                true);

        // The handler receives this fragment so its dialog and delete request can reach activity,
        // rootView and the employee.
        adapter = new DeviceListAdapter(
                activity,
                devices,
                new EmployeeDeviceDeleteHandler(this)
        );

        devicesView.setLayoutManager(new LinearLayoutManager(
                activity,
                LinearLayout.VERTICAL,
                false
        ));
        devicesView.setAdapter(adapter);

        // Set before the fetch; EmployeeDevicesCallback passes false on success and on both error
        // paths.
        UiUtils.setContentVisible(rootView, true);
        // getEmployee() is dereferenced here and again below, so the fragment must be created with
        // an "employee" parcelable argument or this throws NullPointerException.
        UiUtils.executeCall(ApiFactory.getApi().getEmployeeDevices(getEmployee().getId()), new EmployeeDevicesCallback(this), activity, true);
        titleView.setText(UiUtils.getString(R.string.devices) + " " + getEmployee().getFullName() + ":");
    }

    /**
     * Reads the Employee parcelable stored under "employee" on each call; returns null when no
     * arguments were set.
     */
    public Employee getEmployee() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return (Employee) bundle.getParcelable("employee");
        } else {
            return null;
        }
    }

    /**
     * Shows the empty placeholder only for an empty list; callers change devices before calling
     * this.
     */
    public void updateEmptyView() {
        if (devices.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes false, so it ends the loading state that the delete actions switch on.
     */
    public void setLoading() {
        UiUtils.setLoading(rootView, false);
    }

    @Override
    public void onClick(View v) {
        // Only the delete-all row is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.ll_deleteAllDevices) {
            ConfirmationDialog dialog = new ConfirmationDialog(
                    activity,
                    DialogUtils.allDevicesDeleteModel(getEmployee().getFullName()),
                    new UiUtils.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Loading stays on until EmployeeDevicesClearCallback ends it on
                            // success or either error path.
                            UiUtils.setLoading(rootView, true);
                            UiUtils.executeCall(
                                    ApiFactory.getApi()
                                            .deleteAllEmployeeDevices(getEmployee().getId()),
                                    new EmployeeDevicesClearCallback(EmployeeDevicesFragment.this),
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
     * Sets the activity's result without finishing it, so each later call replaces the previous
     * one; with two devices left the intent carries deviceCount 2 and requestCode 30.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("deviceCount", devices.size());
        intent.putExtra("requestCode", 30);
        activity.setResult(Activity.RESULT_OK, intent);
    }
}
