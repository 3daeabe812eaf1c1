package app.ui.adapter;

import android.view.View;

import com.gartetia.android.activities.OnlinePaymentActivity;
import com.gartetia.android.model.MerchantInfo;

import java.util.List;

import app.listeners.OnlinePaymentListener;

/**
 * Makes the clicked merchant the only active one and shows its input form.
 */
public final class PaymentMethodClickListener implements View.OnClickListener {

    public final OnlinePaymentAdapter adapter;

    public final MerchantInfo payment;

    public final OnlinePaymentAdapter.OnlinePaymentViewHolder holder;


    public PaymentMethodClickListener(OnlinePaymentAdapter adapter, MerchantInfo payment,
                                      OnlinePaymentAdapter.OnlinePaymentViewHolder holder) {
        this.adapter = adapter;
        this.payment = payment;
        this.holder = holder;
    }


    /**
     * The form is refilled only when the merchant was inactive. Selection state and a full refresh
     * still run on every click, even on the active merchant.
     */
    @Override
    public final void onClick(View v) {

        // check for merchant status
        if (!payment.isActive()) {

            // set active status
            payment.setActive(true);

            // get merchant name
            String merchantName = payment.getMerchantName();

            // loop list merchant
            List<MerchantInfo> list = adapter.items;

            // we in a loop, disable items and show only one item
            for (MerchantInfo data : list) {

                // Entries are matched by name, so other entries that share the clicked merchant's
                // name stay active.
                if (!(data.getMerchantName()).equals(merchantName)) {
                    data.setActive(false);
                }

            }

            // get adapter listener
            OnlinePaymentAdapter.PaymentSelectionListener listener = adapter.listener;

            // update activity views to show the click merchant
            OnlinePaymentActivity activity = ((OnlinePaymentListener) listener).activity;
            activity.showMerchantForm();
            activity.merchantInputTitle.setText(payment.getMerchantInputTitle());
            activity.merchantKeyInput.setText(payment.getMerchantKey());
        }

        // update selection state of the clicked item
        adapter.updateSelectionState(payment, holder);

        // notify changes
        adapter.notifyDataSetChanged();
    }
}
