/*
 * Holds a reference to the employees activity for the employee adapter's listener interface and
 * declares no methods of its own.
 */
package app.listeners;

import com.gartetia.android.activities.EmployeesActivity;

import app.ui.adapter.EmployeeAdapter;

public final class EmployeesListener implements EmployeeAdapter.EmployeeListener {

    public final EmployeesActivity activity;

    public EmployeesListener(EmployeesActivity activity) {
        this.activity = activity;
    }
}
