package app.launch;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ConfirmationDialog;

/**
 * Dialog shown when the SMS credit has run out: the charge button (the dialog's action button)
 * opens the SMS screen, where credit is charged.
 */
public final class ChargeCreditDialogListener implements ConfirmationDialog.Listener {
    public final FragmentActivity activity;

    public ChargeCreditDialogListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClicked() {
    }

    @Override
    public void onNegativeClicked() {
        IntentLauncher.openSms(activity);
    }

    @Override
    public void onDismissed() {
    }
}
