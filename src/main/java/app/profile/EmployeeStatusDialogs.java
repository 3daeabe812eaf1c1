/*
 * The status toggle for an employee. disable asks for confirmation to suspend, and confirming
 * calls setSuspended with 1. enable asks for confirmation to activate, and the negative-button
 * callback calls setSuspended with 0. Both dialog messages read owner.employee's full name, so the
 * employee must be set before either runs. Button colors, backgrounds and labels are assigned by
 * EmployeeProfileFragment after construction.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import app.dialog.DialogModel;

import app.dialog.ConfirmationDialog;

import app.launch.EnableToggle;
import app.launch.UiUtils;

public final class EmployeeStatusDialogs extends EnableToggle {

    public final EmployeeProfileFragment owner;

    public EmployeeStatusDialogs(EmployeeProfileFragment owner, FragmentActivity a, View rootView) {
        super(rootView, a);
        this.owner = owner;
    }

    @Override
    public final void disable() {
        DialogModel prm = new DialogModel(UiUtils.getString(R.string.areYouSureSuspendingEmployee) + " '' " + owner.employee.getFullName() + " '' " + UiUtils.getString(R.string.areYouSure), UiUtils.getString(R.string.suspend), UiUtils.getString(R.string.cancelTitle), R.drawable.ic_block_red, null);
        UiUtils.ConfirmDialogListener listener = new UiUtils.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // Only confirming sends the suspend request; cancel and dismiss leave the status
                // unchanged.
                EmployeeProfileFragment.setSuspended(owner, 1);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        };

        ConfirmationDialog dialog = new ConfirmationDialog(owner.activity, prm, listener);
        dialog.show();
    }

    @Override
    public final void enable() {
        DialogModel params;
        // This dialog is built with the other DialogModel constructor and an empty icon string,
        // and it uses the ConfirmationDialog.Listener callbacks.
        params = new DialogModel(0, UiUtils.getString(R.string.areYouSureActiveEmployee) + " '' " + owner.employee.getFullName() + " '' " + UiUtils.getString(R.string.areYouSure), UiUtils.getString(R.string.enable), UiUtils.getString(R.string.cancelTitle), "", true);
        ConfirmationDialog.Listener listener = new ConfirmationDialog.Listener() {

            @Override
            public void onPositiveClicked() {
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public void onNegativeClicked() {
                // The activation request is sent from onNegativeClicked; the positive and dismiss
                // callbacks do nothing.
                EmployeeProfileFragment.setSuspended(owner, 0);
            }
        };
        ConfirmationDialog dialog = new ConfirmationDialog(owner.activity, params, listener);
        dialog.show();
    }
}
