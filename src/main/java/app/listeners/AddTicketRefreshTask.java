/*
 * On a refresh, reopens the picker dialog of the add-ticket screen's form helper; the
 * FragmentActivity goes to the RefreshableTask base.
 */
package app.listeners;

import app.launch.RefreshableTask;

import com.gartetia.android.activities.AddTicketActivity;

public final class AddTicketRefreshTask extends RefreshableTask {

    public final AddTicketActivity activity;

    public AddTicketRefreshTask(AddTicketActivity activity, androidx.fragment.app.FragmentActivity o2) {
        super(o2);
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.formHelper.showPickerDialog();
    }
}
