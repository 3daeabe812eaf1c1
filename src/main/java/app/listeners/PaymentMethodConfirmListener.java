/*
 * Answers the payment-detail dialog. Confirming opens the website settings through IntentLauncher
 * using the activity's context; cancelling does nothing.
 */
package app.listeners;

import com.gartetia.android.activities.PaymentMethodActivity;

import app.launch.IntentLauncher;
import ui.dialog.PaymentDetailDialog;

public final class PaymentMethodConfirmListener implements PaymentDetailDialog.Listener {

    public final PaymentMethodActivity activity;

    public PaymentMethodConfirmListener(PaymentMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        IntentLauncher.openWebsiteSettings(this.activity.context);
    }
}
