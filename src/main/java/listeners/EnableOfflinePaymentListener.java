package listeners;

import app.dialog.ConfirmationDialog;

import com.gartetia.android.activities.CardToCardActivity;

/**
 * Answer of the enable-offline-payment dialog: the enable (action) button saves the card with
 * offline payment on, the disable button saves it with offline payment off; dismissing sends
 * nothing.
 */
public final class EnableOfflinePaymentListener implements ConfirmationDialog.Listener {

    public final CardToCardActivity activity;

    public EnableOfflinePaymentListener(CardToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClicked() {
        activity.updateCard2(true);
    }

    @Override
    public void onPositiveClicked() {
        activity.updateCard2(false);
    }

    @Override
    public void onDismissed() {
    }
}
