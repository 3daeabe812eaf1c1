/*
 * Handles the payment-detail dialog on the website settings screen: confirming opens the website
 * domain screen through the activity's navigator, and cancelling does nothing.
 */
package app.listeners;

import android.content.Intent;

import com.gartetia.android.activities.WebsiteDomainActivity;
import com.gartetia.android.activities.WebsiteSettingActivity;
import ui.dialog.PaymentDetailDialog;

public final class WebsiteSettingListener implements PaymentDetailDialog.Listener {

    public final WebsiteSettingActivity activity;

    public WebsiteSettingListener(WebsiteSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm() {
        WebsiteSettingActivity ac = activity;
        Intent intent = new Intent(ac.activity, WebsiteDomainActivity.class);
        ac.navigator.launch(intent);
    }
}
