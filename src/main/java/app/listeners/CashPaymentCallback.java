package app.listeners;

import app.config.StoreConfigLoader;
import app.launch.UiUtils;
import com.gartetia.android.activities.CashPaymentActivity;
import com.gartetia.android.model.PaymentMethodEntry;
import com.gartetia.android.model.StoreConfig;

import java.util.Iterator;

/**
 * Applies the store configuration to CashPaymentActivity's cash-on-delivery setting. onSuccess
 * finds the first payment method whose type code is ON_DELIVERY and marks the activity as having
 * pending changes. If the activity is still active, it copies that method's status into the
 * current field, the saved field and the payment helper, or closes the screen when no method
 * matches. All three callbacks reset the loading state; a failure always closes the screen, and an
 * error closes it unless the code is 403.
 */
public final class CashPaymentCallback implements StoreConfigLoader.Callback
{

    public final CashPaymentActivity activity;

    public CashPaymentCallback(CashPaymentActivity activity_)
    {
        this.activity = activity_;
    }

    @Override
    public final void onSuccess(StoreConfig config)
    {
        int requestCode = CashPaymentActivity.DEFAULT_VALUE;

        CashPaymentActivity activity;

        Iterator<PaymentMethodEntry> iterator;

        activity = this.activity;

        iterator = config.getPaymentMethods().iterator();

        PaymentMethodEntry paymentMethod = null;

        // A linear scan that stops at the first match, so any later ON_DELIVERY entry is ignored.
        while (iterator.hasNext())
        {

            PaymentMethodEntry paymentTypeEntry = iterator.next();

            if (
                    paymentTypeEntry.getPaymentType().getCode().equals("ON_DELIVERY")
            )
            {

                paymentMethod = paymentTypeEntry;
                break;

            }
        }

        // Set before the active check, so the flag is true even when the activity is no longer
        // active.
        activity.hasPendingChanges = true;
        if (
                (UiUtils.isActive(activity.activityRef))
        )
        {


            if (
                    paymentMethod != null
            )
            {

                activity.currentOnDelivery = paymentMethod.getStatus();

                // After a load, the current and saved fields hold the same status.
                activity.savedOnDelivery = paymentMethod.getStatus();

                activity.paymentHelper.bind(paymentMethod.getStatus());

            }
            else
            {

                activity.activityRef.finish();

            }

        }

        CashPaymentActivity.resetLoadingState(activity);
    }

    @Override
    public final void onError(int errorCode)
    {
        CashPaymentActivity activity = this.activity;
        CashPaymentActivity.resetLoadingState(activity);

        // A 403 keeps the screen open, and every other code closes it.
        if (errorCode != 403)
        {
            activity.activityRef.finish();

        }
    }

    @Override
    public final void onFailure()
    {
        CashPaymentActivity activity = this.activity;
        CashPaymentActivity.resetLoadingState(activity);
        activity.activityRef.finish();
    }
}
