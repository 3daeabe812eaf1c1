/*
 * Reloads the employees list from offset 0, with the progress view shown, whenever either of the
 * launcher's result hooks, onResultG or onResultQ, fires.
 */
package app.listeners;

import app.launch.ActivityLauncher;
import app.launch.UiUtils;

import com.gartetia.android.activities.EmployeesActivity;

public final class EmployeesTask extends ActivityLauncher {

    public final EmployeesActivity activity;

    public EmployeesTask(EmployeesActivity activity, androidx.fragment.app.FragmentActivity o2) {
        super(o2, null);
        this.activity = activity;
    }

    @Override
    public final void onResultG() {
        int requestCode = EmployeesActivity.NO_VALUE;
        EmployeesActivity activity = this.activity;
        UiUtils.setProgress(activity.getRootView(), true);
        // Offset 0 loads from the first employee instead of after those already loaded, as the
        // scroll listener does.
        activity.loadEmployees(0, false, true);
    }

    @Override
    public final void onResultQ() {
        int requestCode = EmployeesActivity.NO_VALUE;
        EmployeesActivity activity = this.activity;
        UiUtils.setProgress(activity.getRootView(), true);
        activity.loadEmployees(0, false, true);
    }
}
