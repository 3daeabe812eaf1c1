/*
 * Receives the store configuration loaded for the payment-method screen. Every outcome hides the
 * progress dialog. A failure, or any error code other than 403, closes the screen. On success,
 * while the screen is still active, the configuration is saved and the displayed payment-method
 * list is rebuilt from it.
 */
package app.listeners;

import com.gartetia.android.activities.PaymentMethodActivity;
import com.gartetia.android.model.PaymentMethodEntry;
import com.gartetia.android.model.StoreConfig;

import java.util.ArrayList;

import app.launch.UiUtils;
import app.config.StoreConfigLoader;

public final class PaymentMethodCallback implements StoreConfigLoader.Callback {

    public final PaymentMethodActivity activity;

    public PaymentMethodCallback(PaymentMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int result) {

        PaymentMethodActivity self = this.activity;
        UiUtils.setProgress(UiUtils.getLoadingDialog(self.context), false);

        // Example: result 403 only hides the progress and leaves the screen open, while 404 or 500
        // also finish the activity.
        switch (result) {
            case 403:
                break;
            default:
                this.activity.context.finish();
                break;
        }
    }

    @Override
    public final void onFailure() {
        PaymentMethodActivity self = this.activity;
        UiUtils.setProgress(UiUtils.getLoadingDialog(self.context), false);
        this.activity.context.finish();
    }

    @Override
    public final void onSuccess(StoreConfig storeConfig) {
        ArrayList<PaymentMethodEntry> paymentMethods;
        PaymentMethodActivity self = this.activity;

        boolean result = UiUtils.isActive(self.context);

        // If isActive reports false, the configuration is not saved and the list is left
        // untouched, but the progress is still hidden below.
        if (result) {
            UiUtils.saveStoreConfig(storeConfig);
            paymentMethods = storeConfig.getPaymentMethods();

            ArrayList existingMethods = self.paymentMethods;
            // The shared list is cleared before it is refilled, so methods are not duplicated
            // across reloads.
            existingMethods.clear();

            UiUtils.fillPaymentMethods(self.methodAdapter, existingMethods, paymentMethods);
        }

        UiUtils.setProgress(UiUtils.getLoadingDialog(self.context), false);
    }
}
