package listeners;

import android.app.Activity;

import app.dialog.ConfirmationDialog;

/**
 * Listener of the leave-without-saving dialog: the leave button (the dialog's negative button)
 * closes the screen; staying or dismissing keeps it open.
 */
public class ExitConfirmListener implements ConfirmationDialog.Listener {

    public final Activity activity;

    public ExitConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClicked() {
    }

    @Override
    public void onNegativeClicked() {
        activity.finish();
    }

    @Override
    public void onDismissed() {
    }
}
