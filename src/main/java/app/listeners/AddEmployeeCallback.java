/*
 * Receives the result of loading an existing employee for the name-and-permissions screen. On
 * success it puts the employee's full name in the name input, refills the screen's permission list
 * and keeps the employee on the activity. On failure it closes the screen, and on an error it
 * closes the screen unless the code is 403.
 */
package app.listeners;

import com.gartetia.android.activities.AddNameAndPermissionsEmployeeActivity;
import com.gartetia.android.model.Employee;
import com.gartetia.android.model.EmployeePermission;
import app.listener.EmployeeLoadListener;

import java.util.ArrayList;

public final class AddEmployeeCallback implements EmployeeLoadListener {
    public final AddNameAndPermissionsEmployeeActivity activity;

    public AddEmployeeCallback(AddNameAndPermissionsEmployeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Employee employee) {
        AddNameAndPermissionsEmployeeActivity activity = this.activity;
        activity.nameInput.setText(employee.getFullName());

        ArrayList<EmployeePermission> permissions = employee.getPermissions();
        ArrayList<EmployeePermission> permissionList = activity.permissions;
        // The list is cleared and refilled in place, so the list object the activity holds stays
        // the same when notifyDataSetChanged runs.
        permissionList.clear();
        permissionList.addAll(permissions);
        activity.permissionsAdapter.notifyDataSetChanged();
        activity.employee = employee;
    }

    @Override
    public final void onFailure() {
        activity.finish();
    }

    @Override
    public final void onError(int code) {
        // A 403 leaves the screen open, and every other code closes it.
        if (code != 403) {
            activity.finish();
        }
    }
}
