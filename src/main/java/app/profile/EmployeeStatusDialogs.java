package app.profile;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.BaseBottomSheet;

import ui.dialog.ConfirmDialog;
import app.ui.popup.ActionPopup;
import app.ui.popup.PopupParams;

import app.launch.StatusSwitch;
import app.launch.UiUtils;

/**
 * Asks for confirmation on suspend and enable clicks. Only a confirm calls setSuspended. Cancel
 * and dismiss change nothing, and the switch state is redrawn by bindEmployee once the server
 * answers.
 */
public final class EmployeeStatusDialogs extends StatusSwitch {

    public final EmployeeProfileFragment owner;

    public EmployeeStatusDialogs(EmployeeProfileFragment owner, FragmentActivity a, View rootView) {
        super(rootView, a);
        this.owner = owner;
    }

    @Override
    public final void onSuspendClick() {
        // Reads owner.employee, so the employee must already be set. The name sits between ''
        // marks inside the question.
        BaseBottomSheet prm = new BaseBottomSheet(UiUtils.getString(R.string.areYouSureSuspendingEmployee) + " '' " + owner.employee.getName() + " '' " + UiUtils.getString(R.string.areYouSure), UiUtils.getString(R.string.suspend), UiUtils.getString(R.string.cancelTitle), R.drawable.ic_block_red, null);
        UiUtils.ConfirmDialogListener listener = new UiUtils.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // 1 suspends the employee.
                EmployeeProfileFragment.setSuspended(owner, 1);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        };

        ConfirmDialog dialog = new ConfirmDialog(owner.activity, prm, listener);
        dialog.show();
    }

    @Override
    public final void onEnableClick() {
        PopupParams params;
        params = new PopupParams(0, UiUtils.getString(R.string.areYouSureActiveEmployee) + " '' " + owner.employee.getName() + " '' " + UiUtils.getString(R.string.areYouSure), UiUtils.getString(R.string.enable), UiUtils.getString(R.string.cancelTitle), "", true);
        ActionPopup.Listener listener = new ActionPopup.Listener() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onConfirm() {
                // 0 makes the employee active again.
                EmployeeProfileFragment.setSuspended(owner, 0);
            }
        };
        ActionPopup dialog = new ActionPopup(owner.activity, params, listener);
        dialog.show();
    }
}
