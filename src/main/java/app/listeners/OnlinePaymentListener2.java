/*
 * Passes the outcome of an online payment to its screen: failure sends the payment update with
 * false, completion sends it with true, and the start event is ignored.
 */
package app.listeners;

import app.payment.PaymentHandler;

import com.gartetia.android.activities.OnlinePaymentActivity;

public final class OnlinePaymentListener2 implements PaymentHandler.PaymentListener {
    public final OnlinePaymentActivity activity;

    public OnlinePaymentListener2(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure() {
        activity.sendOnlinePaymentUpdate(false);
    }

    @Override
    public final void onComplete() {
        activity.sendOnlinePaymentUpdate(true);
    }
}
