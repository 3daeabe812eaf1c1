/*
 * Puts the website invoice expiry time from the store configuration onto its screen. The hours and
 * minutes are stored on the activity, shown as text with zero days, and copied into the expiry
 * picker. The loading view is hidden on every path, and errors close the screen unless the HTTP
 * code is 403.
 */
package app.listeners;

import app.launch.ExpireTime;
import app.launch.UiUtils;
import app.config.StoreConfigLoader;
import com.gartetia.android.activities.InvoiceWebsiteExpireTimeActivity;
import com.gartetia.android.model.StoreConfig;
import com.gartetia.android.model.WebsiteInfo;

public final class InvoiceExpireTimeCallback implements StoreConfigLoader.Callback {

    public final InvoiceWebsiteExpireTimeActivity activity;

    public InvoiceExpireTimeCallback(InvoiceWebsiteExpireTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StoreConfig config) {
        WebsiteInfo websiteInfo = config.getWebsiteSetting();
        InvoiceWebsiteExpireTimeActivity ac = activity;
        if (UiUtils.isActive(ac.self)) {
            Integer hours = websiteInfo.getInvoiceExpirationHours();
            Integer minutes = websiteInfo.getInvoiceExpirationMinutes();
            ac.selectedExpireDays = hours;
            ac.selectedExpireHours = minutes;
            // The days argument is fixed at 0, matching the days value given to the picker below.
            String timeText = UiUtils.durationText(0, hours, minutes);
            ac.expireDateText.setText(timeText);
            ExpireTime expireTime = ac.expireDatePicker;
            expireTime.days = 0;
            expireTime.hours = hours;
            expireTime.minutes = minutes;
        }
        // This runs even when the activity is inactive, unlike the field updates above.
        UiUtils.setLoading(UiUtils.rootViewOf(ac.self), false);
    }

    @Override
    public void onError(int httpCode) {
        InvoiceWebsiteExpireTimeActivity ac = activity;
        UiUtils.setLoading(UiUtils.rootViewOf(ac.self), false);
        if (httpCode != 403) {
            ac.self.finish();
        }
    }

    @Override
    public void onFailure() {
        InvoiceWebsiteExpireTimeActivity ac = activity;
        UiUtils.setLoading(UiUtils.rootViewOf(ac.self), false);
        ac.self.finish();
    }
}
