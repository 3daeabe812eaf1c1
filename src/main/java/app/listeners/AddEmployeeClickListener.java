/*
 * Opens the employee registration screen when its action fires, building the Intent from the
 * employees screen's activity reference and starting it through that screen's employeesTask
 * launcher.
 */
package app.listeners;

import android.content.Intent;
import android.os.Parcelable;

import app.launch.ActivityLauncher;
import app.launch.UiUtils;

import com.gartetia.android.activities.EmployeesActivity;
import com.gartetia.android.activities.RegisterEmployeeActivity;

public final class AddEmployeeClickListener implements UiUtils.ActionCallback {

    public final EmployeesActivity activity;

    public AddEmployeeClickListener(EmployeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        EmployeesActivity activity = this.activity;
        EmployeesActivity activityContext = activity.activity;
        ActivityLauncher launcher = activity.employeesTask;
        Intent intent = new Intent(activityContext, RegisterEmployeeActivity.class);
        // The "employee" extra is set but left null, so no existing employee is handed to the
        // registration screen.
        intent.putExtra("employee", (Parcelable) null);
        launcher.launch(intent);
    }
}
