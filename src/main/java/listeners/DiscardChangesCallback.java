package listeners;

import android.app.Activity;

import app.launch.UiUtils;

/**
 * Answer of the customer address form's leave-without-saving dialog: leaving closes the screen,
 * cancel and dismiss keep it open.
 */
public final class DiscardChangesCallback implements UiUtils.ConfirmDialogListener {

    public final Activity activity;

    public DiscardChangesCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
