package listeners;

import app.dialog.ConfirmationDialog;

import com.gartetia.android.activities.CardToCardActivity;

/**
 * Answer of the disable-offline-payment dialog: the disable (action) button saves the card with
 * offline payment off; cancel and dismiss send nothing.
 */
public final class DisableOfflinePaymentListener implements ConfirmationDialog.Listener {

    public final CardToCardActivity activity;

    public DisableOfflinePaymentListener(CardToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClicked() {
        activity.updateCard2(false);
    }

    @Override
    public void onPositiveClicked() {
    }

    @Override
    public void onDismissed() {
    }
}
