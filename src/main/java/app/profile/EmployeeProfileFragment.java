/*
 * Shows a single employee's phone, name, total sold amount, device count, active or suspended
 * status, activity statistics and active permissions. onViewCreated reads the Employee from the
 * arguments, builds the result handler and permission list, and calls loadEmployee. It then
 * creates statusDialogs, the toggle for suspending or enabling the employee. loadEmployee asks for
 * the employee by id, and the response is passed to bindEmployee, which refreshes every view. Edit
 * and device clicks launch activities through resultHandler, whose results reload or update the
 * screen. Delete and status changes go through confirmation dialogs and then
 * DeleteEmployeeCallback or SuspendCallback.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.activities.AddNameAndPermissionsEmployeeActivity;
import com.gartetia.android.activities.DevicesActivity;
import com.gartetia.android.model.ActivityStat;
import app.dialog.DialogModel;
import com.gartetia.android.model.Employee;
import com.gartetia.android.model.EmployeePermission;
import com.gartetia.android.utils.TextViewWithDecimalPoint;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import app.launch.ImageRequestListener;
import app.launch.ImageViewBundle;
import app.launch.UiUtils;
import app.listener.EmployeeLoadListener;
import androidx.core.content.ContextCompat;

import app.network.ApiFactory;
import app.ui.adapter.PermissionAdapter;
import app.dialog.ConfirmationDialog;

public class EmployeeProfileFragment extends BaseProfileFragment {

    public PermissionAdapter permissionsAdapter;
    public EmployeeResultHandler resultHandler;

    /**
     * This list is shared with permissionsAdapter, so getSelectedPermissions refills it in place
     * instead of replacing it.
     */
    public final ArrayList<EmployeePermission> selectedPermissions = new ArrayList<>();
    public TextView statusText;
    public ImageView deleteButton;
    public LinearLayout editLayout;
    public static final int DEFAULT_REQUEST_CODE = 0;
    public Employee employee;
    public FrameLayout permissionsContainer;
    public RecyclerView permissionsList;
    public TextView phoneText;
    public TextView nameText;
    public TextViewWithDecimalPoint totalSoldText;
    /**
     * Created in onViewCreated after loadEmployee is enqueued; bindEmployee calls setChecked on
     * it.
     */
    public EmployeeStatusDialogs statusDialogs;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_employee_profile;
    }

    @Override
    public final void bindViews() {
        super.bindViews();

        deleteButton = rootView.findViewById(R.id.img_deleteEmployee);
        editLayout = rootView.findViewById(R.id.ll_editEmployee);
        statusText = rootView.findViewById(R.id.txt_employeeStatus);
        phoneText = rootView.findViewById(R.id.txt_employeePhoneNumber);
        TextView deviceCountText = rootView.findViewById(R.id.txt_activeDeviceCount);
        nameText = rootView.findViewById(R.id.txt_employeeName);
        permissionsList = rootView.findViewById(R.id.rec_permissions);
        permissionsContainer = rootView.findViewById(R.id.frm_permissions);
        totalSoldText = rootView.findViewById(R.id.txt_totalSoldAmount);

        editLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    /**
     * Clears the shared list and refills it with only the active permissions from the current
     * employee, then returns that same list. For permissions A (active), B (inactive) and C
     * (active), the list becomes A and C. This needs employee to be non-null.
     */
    public final ArrayList<EmployeePermission> getSelectedPermissions() {
        selectedPermissions.clear();
        for (EmployeePermission permission : employee.getPermissions())
            if (permission.isActive())
                selectedPermissions.add(permission);

        return selectedPermissions;
    }

    /**
     * Requires statusDialogs, adapter and permissionsAdapter to exist, as onViewCreated creates
     * them. A null employee leaves every view unchanged.
     */
    public final void bindEmployee(Employee e) {
        if (e == null)
            return;

        employee = e;

        String phoneNumber = e.getPhone();

        phoneText.setText(phoneNumber);
        nameText.setText(employee.getFullName());

        String totalSoldAmount = String.valueOf(employee.getTotalSoldAmount());
        totalSoldText.setText(totalSoldAmount);
        // The base method turns the count into text, showing the no-device message when it is 0.
        updateDeviceCount(employee.getTotalDevicesCount());

        UiUtils.setupToolbar(activity, UiUtils.getRootView(activity), employee.getFullName(), 0, true);

        // A non-suspended employee sets the toggle on and shows the active label in the primary
        // color. A suspended employee sets it off and shows the pending label in red.
        if (!e.isSuspended()) {
            statusDialogs.setChecked(true);
            statusText.setText(UiUtils.getString(R.string.activeEmployee));
            statusText.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        } else {
            statusDialogs.setChecked(false);
            statusText.setText(UiUtils.getString(R.string.pendingEmployee));
            statusText.setTextColor(ContextCompat.getColor(activity, R.color.colorRed));
        }


        ArrayList<ActivityStat> activityStats = e.getActivityStats();
        // Clearing first makes the new statistics replace the old ones instead of being appended.
        items.clear();
        items.addAll(activityStats);
        adapter.refresh();

        // The list is refilled before the adapter is notified, so the adapter draws the new
        // permissions.
        getSelectedPermissions();
        permissionsAdapter.notifyDataSetChanged();

        // The permissions section is hidden when the employee has no active permission.
        if (getSelectedPermissions().isEmpty())
            permissionsContainer.setVisibility(View.GONE);
        else
            permissionsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads the employee by its current id, so employee must already be set. Showing the loader
     * comes before the request. A failure closes the activity, and an error closes it too unless
     * the code is HTTP 403.
     */
    public final void loadEmployee() {
        EmployeeLoadListener callback = new EmployeeLoadListener() {
            @Override
            public void onFailure() {
                activity.finish();
            }

            @Override
            public void onError(int errorCode) {
                // HTTP 403 keeps the screen open; any other error code finishes the activity.
                if (errorCode == HttpURLConnection.HTTP_FORBIDDEN)
                    return;
                activity.finish();
            }

            @Override
            public void onLoaded(Employee employee) {
                bindEmployee(employee);
            }
        };
        ImageViewBundle loader = new ImageViewBundle(activity, rootView, callback);
        String employeeId = String.valueOf(employee.getId());
        UiUtils.showLoading(rootView, true);

        UiUtils.enqueue(ApiFactory.getApi().showEmployee(employeeId), new ImageRequestListener(loader), activity, true);
    }

    @Override
    public final void onClick(View v) {
        // Edit and devices both launch through resultHandler, so their results come back to
        // EmployeeResultHandler. Delete sends no request until the user confirms.
        switch (v.getId()) {
            case R.id.ll_editEmployee: {
                Intent intent = new Intent(activity, AddNameAndPermissionsEmployeeActivity.class);
                intent.putExtra("employee", employee);
                // Opens the add-employee screen in edit mode for this employee, with a null verify
                // code.
                intent.putExtra("isEditEmployee", true);
                intent.putExtra("verifyCode", (String) null);
                resultHandler.launch(intent);
                break;
            }
            case R.id.img_deleteEmployee:
                FragmentActivity a = activity;
                // The message puts the employee's full name between the delete question and the
                // confirmation text.
                DialogModel info = new DialogModel(UiUtils.getString(R.string.ifDeleteEmployee) + " '' " + employee.getFullName() + " '' " + UiUtils.getString(R.string.areYouSure), UiUtils.getString(R.string.delete), UiUtils.getString(R.string.cancelTitle), R.drawable.ic_delete_red, null);
                UiUtils.ConfirmDialogListener listener = new UiUtils.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // The delete request is sent only on confirm; cancel and dismiss do
                        // nothing.
                        UiUtils.enqueue(ApiFactory.getApi().
                                removeEmployee(String.valueOf(employee.getId())), new DeleteEmployeeCallback(EmployeeProfileFragment.this), activity, false);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                };
                ConfirmationDialog dialog = new ConfirmationDialog(a, info, listener);
                dialog.show();
                break;
            case R.id.frm_devicesManager: {
                Intent intent = new Intent(activity, DevicesActivity.class);
                intent.putExtra("employee", employee);
                resultHandler.launch(intent);
                break;
            }
        }
    }

    /**
     * Shows the progress overlay, then sends the new suspend flag for the owner's employee.
     * Callers pass 1 to suspend and 0 to enable. SuspendCallback hides the progress and rebinds
     * the returned employee.
     */
    public static void setSuspended(EmployeeProfileFragment owner, int isSuspended) {
        UiUtils.showProgress(UiUtils.getRootView(owner.activity), true);
        UiUtils.enqueue(ApiFactory.getApi().updateSuspend(String.valueOf(owner.employee.getId()), isSuspended), new SuspendCallback(owner), owner.activity, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // An "employee" parcelable in the arguments is required, because the toolbar call below
        // dereferences it.
        employee = arguments != null ? ((Employee) arguments.getParcelable("employee")) : null;
        UiUtils.setupToolbar(activity, UiUtils.getRootView(activity), employee.getFullName(), 0, true);

        resultHandler = new EmployeeResultHandler(this, activity);

        // The adapter is built over selectedPermissions, which bindEmployee later refills.
        permissionsAdapter = new PermissionAdapter("selectedPermissions", activity, selectedPermissions);
        UiUtils.setLinearLayout(1, permissionsList);
        permissionsList.setAdapter(permissionsAdapter);

        // The request starts here, but its result is bound only when the response arrives.
        // statusDialogs is created on the following lines.
        loadEmployee();

        statusDialogs = new EmployeeStatusDialogs(this, activity, UiUtils.getRootView(activity));
        statusDialogs.neutralBackground = R.drawable.round_transparent;
        statusDialogs.neutralTextColor = R.color.colorGray3;
        statusDialogs.negativeTextColor = R.color.colorWhite;
        statusDialogs.negativeBackground = R.drawable.round_red_r10;
        statusDialogs.positiveTextColor = R.color.colorWhite;
        statusDialogs.positiveBackground = R.drawable.round_primary_r10;
        statusDialogs.enableLabel = UiUtils.getString(R.string.enable);
        statusDialogs.disableLabel = UiUtils.getString(R.string.suspend);
        // The toggle starts on, and bindEmployee sets the real state once the employee loads.
        statusDialogs.setChecked(true);

    }
}
