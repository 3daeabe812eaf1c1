/*
 * Confirm-dialog listener for the product form. Confirming sets the description to an empty
 * string, while cancel and dismiss leave the form untouched.
 */
package app.listeners;

import app.launch.UiUtils;
import com.gartetia.android.activities.BaseAddOrEditProductActivity;

public final class BaseAddOrEditProductCallback implements UiUtils.ConfirmDialogListener {
    public final BaseAddOrEditProductActivity activity;

    public BaseAddOrEditProductCallback(BaseAddOrEditProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.setDescription("");
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
}
