package callbacks;

import app.dialog.ConfirmationDialog;

import com.gartetia.android.activities.OnlinePaymentActivity;

/**
 * Answer of the disable-online-payment dialog: the disable (action) button sends the update with
 * online payment off; cancel and dismiss change nothing.
 */
public final class OnlinePaymentDisableListener implements ConfirmationDialog.Listener {

    public final OnlinePaymentActivity activity;

    public OnlinePaymentDisableListener(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClicked() {
    }

    @Override
    public void onNegativeClicked() {
        activity.sendOnlinePaymentUpdate(false);
    }

    @Override
    public void onDismissed() {
    }
}
