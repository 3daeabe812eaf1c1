/*
 * Holds a reference to the payment-method activity for the payment-method adapter's listener
 * interface and declares no methods of its own.
 */
package app.listeners;

import com.gartetia.android.activities.PaymentMethodActivity;

import app.ui.adapter.PaymentMethodAdapter;

public final class PaymentMethodListener implements PaymentMethodAdapter.PaymentMethodAdapterListener {

    public final PaymentMethodActivity activity;

    public PaymentMethodListener(PaymentMethodActivity activity) {
        this.activity = activity;
    }
}
