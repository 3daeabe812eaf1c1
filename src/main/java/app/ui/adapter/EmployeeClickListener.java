/*
 * Opens the profile screen for the tapped employee, passing it under the "employee" extra. It
 * reaches the EmployeesActivity through the adapter's listener, cast to EmployeesListener. The
 * activity's employeesTask launcher is used when it is set; otherwise the intent is started
 * directly on the activity's context.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gartetia.android.activities.EmployeesActivity;
import com.gartetia.android.activities.ProfileActivity;
import com.gartetia.android.model.Employee;

import app.launch.ActivityLauncher;
import app.listeners.EmployeesListener;

public final class EmployeeClickListener implements View.OnClickListener {

    public final EmployeeAdapter adapter;
    public final Employee employee;

    public EmployeeClickListener(EmployeeAdapter adapter, Employee employee) {
        this.adapter = adapter;
        this.employee = employee;
    }


    @Override
    public void onClick(View v) {
        EmployeesActivity activity = ((EmployeesListener) adapter.listener).activity;
        Context context = activity.activity;
        ActivityLauncher launcher = activity.employeesTask;
        Intent intent = new Intent(context, ProfileActivity.class);
        // putExtra with an Employee only compiles if Employee is Serializable or Parcelable.
        intent.putExtra("employee", employee);
        if (launcher == null) {
            context.startActivity(intent);
        } else {
            launcher.launch(intent);
        }
    }
}
