/*
 * Handles taps on a payment method row, doing nothing unless the method is enabled. When the
 * method has no payment detail, the type string picks a screen: "ONLINE" starts
 * OnlinePaymentActivity from the activity's context field, "ON_DELIVERY" starts
 * CashPaymentActivity and "CARD" starts CardToCardActivity. Any other type does nothing. When a
 * detail exists, it is shown in a PaymentDetailDialog whose confirm listener is bound to the same
 * activity.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gartetia.android.activities.CardToCardActivity;
import com.gartetia.android.activities.CashPaymentActivity;
import com.gartetia.android.activities.OnlinePaymentActivity;
import com.gartetia.android.activities.PaymentMethodActivity;
import com.gartetia.android.model.Popup;
import com.gartetia.android.model.PaymentMethod;

import app.listeners.PaymentMethodConfirmListener;
import app.listeners.PaymentMethodListener;
import ui.dialog.PaymentDetailDialog;

public final class PaymentMethodClickListener2 implements View.OnClickListener {

    public final PaymentMethodAdapter adapter;
    public final PaymentMethod paymentMethod;
    public final PaymentMethodAdapter.PaymentMethodViewHolder holder;

    public PaymentMethodClickListener2(PaymentMethodAdapter adapter, PaymentMethod paymentMethod, PaymentMethodAdapter.PaymentMethodViewHolder holder) {
        this.adapter = adapter;
        this.paymentMethod = paymentMethod;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (paymentMethod.isEnabled()) {
            PaymentMethodAdapter.PaymentMethodAdapterListener listener = adapter.listener;
            holder.getAdapterPosition();
            // The adapter must have been built with a PaymentMethodListener, or this cast throws.
            PaymentMethodActivity activity = ((PaymentMethodListener) listener).activity;
            if (paymentMethod.getPaymentDetail() == null) {
                // No detail to show: open the screen for the payment type
                String type = paymentMethod.getType();
                // A switch on a String throws NullPointerException if getType() returns null.
                switch (type) {
                    case "ONLINE": {
                        Context context = activity.context;
                        context.startActivity(new Intent(context, OnlinePaymentActivity.class));
                        break;
                    }
                    case "ON_DELIVERY":
                        activity.startActivity(new Intent(activity, CashPaymentActivity.class));
                        break;
                    case "CARD":
                        activity.startActivity(new Intent(activity, CardToCardActivity.class));
                        break;
                    default:
                        break;
                }
            } else {
                Popup paymentDetail = paymentMethod.getPaymentDetail();
                // The dialog is built on activity.context, the same context the ONLINE branch
                // uses.
                new PaymentDetailDialog(activity.context, paymentDetail, new PaymentMethodConfirmListener(activity)).show();
            }
        }
    }
}
