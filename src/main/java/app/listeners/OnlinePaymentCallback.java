/*
 * Loads the online payment settings into their screen from the store configuration. It takes the
 * first payment method of type ONLINE and shows its merchants and active state, along with the
 * selected merchant's key and input title. It also records the enabled state and an
 * originalMerchant snapshot. Errors hide the progress view and close the screen unless the HTTP
 * code is 403.
 */
package app.listeners;

import app.launch.UiUtils;
import app.config.StoreConfigLoader;
import com.gartetia.android.activities.OnlinePaymentActivity;
import com.gartetia.android.model.MerchantInfo;
import com.gartetia.android.model.PaymentMethodEntry;
import com.gartetia.android.model.StoreConfig;

import java.util.ArrayList;

public final class OnlinePaymentCallback implements StoreConfigLoader.Callback {

    public final OnlinePaymentActivity activity;

    public OnlinePaymentCallback(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StoreConfig config) {
        OnlinePaymentActivity ac = activity;
        // Find the entry of the online payment method
        PaymentMethodEntry onlineEntry = null;
        // Only the first ONLINE entry is used; any later ones are ignored.
        for (PaymentMethodEntry entry : config.getPaymentMethods()) {
            if (entry.getMethod().getType().equals("ONLINE")) {
                onlineEntry = entry;
                break;
            }
        }
        ArrayList<MerchantInfo> fetched = onlineEntry.getMerchants();
        ArrayList<MerchantInfo> merchants = ac.merchants;
        merchants.clear();
        merchants.addAll(fetched);
        ac.gatewayAdapter.notifyDataSetChanged();
        // wasEnabled and onlinePaymentEnabled both start from the server's active flag.
        ac.wasEnabled = onlineEntry.isActive();
        ac.helper.setChecked(onlineEntry.isActive());
        if (ac.getSelectedMerchant() != null) {
            ac.updateSelection();
        } else {
            // 8 is View.GONE, so the merchant frame is hidden when no merchant is selected.
            ac.merchantFrame.setVisibility(8);
        }
        MerchantInfo selected = ac.getSelectedMerchant();
        if (selected != null) {
            ac.merchantKeyInput.setText(selected.getMerchantKey());
            ac.merchantInputTitle.setText(selected.getMerchantInputTitle());
        }
        String merchantKey;
        if (selected != null) {
            merchantKey = selected.getMerchantKey();
        } else {
            merchantKey = null;
        }
        ac.onlinePaymentEnabled = onlineEntry.isActive();
        String inputTitle;
        if (ac.getSelectedMerchant() != null) {
            inputTitle = ac.getSelectedMerchant().getMerchantInputTitle();
        } else {
            inputTitle = null;
        }
        // A snapshot of the selected key and title, both null when no merchant is selected, held
        // separately from the input fields.
        ac.originalMerchant = new MerchantInfo(merchantKey, inputTitle);
        UiUtils.setLoading(ac.progressView, false);
    }

    @Override
    public void onError(int httpCode) {
        OnlinePaymentActivity ac = activity;
        UiUtils.setLoading(ac.progressView, false);
        if (httpCode != 403) {
            ac.activityContext.finish();
        }
    }

    @Override
    public void onFailure() {
        OnlinePaymentActivity ac = activity;
        UiUtils.setLoading(ac.progressView, false);
        ac.activityContext.finish();
    }
}
