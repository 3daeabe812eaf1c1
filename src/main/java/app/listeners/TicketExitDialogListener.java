package app.listeners;

import com.gartetia.android.activities.TicketRepliesActivity;

import app.dialog.ConfirmationDialog;

/**
 * Leave-without-sending dialog of the reply screen: the leave button (negative) closes the screen
 * the way the back button does; staying or dismissing keeps it open.
 */
public final class TicketExitDialogListener implements ConfirmationDialog.Listener {

    public final TicketRepliesActivity activity;

    public TicketExitDialogListener(TicketRepliesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClicked() {
    }

    @Override
    public void onNegativeClicked() {
        activity.closeScreen();
    }

    @Override
    public void onDismissed() {
    }
}
