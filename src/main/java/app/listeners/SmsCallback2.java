/*
 * Fills the SMS settings screen from the loaded store config. When the screen is alive and the
 * config has SMS settings, it shows and colours the credit, sets the five switches, and keeps
 * their states in a new SmsSettings. When the screen is alive but the config has no SMS settings,
 * the screen closes. The FAQ, switch binding and loading steps then run whether or not the screen
 * is alive. An error closes the screen unless its code is 403, and a failed call always closes it.
 */
package app.listeners;

import android.view.View;

import app.launch.UiUtils;
import app.config.StoreConfigLoader;

import com.gartetia.android.R;
import com.gartetia.android.activities.SmsActivity;
import com.gartetia.android.model.Faq;
import com.gartetia.android.model.SmsSettings;
import com.gartetia.android.model.StoreConfig;
import com.gartetia.android.utils.MyApplication;

public final class SmsCallback2 implements StoreConfigLoader.Callback {
    public final SmsActivity activity;

    public SmsCallback2(SmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(StoreConfig storeConfig) {
        // This alive check guards only the block below it; the FAQ, binding and loading steps that
        // follow run regardless.
        if (UiUtils.isAlive(activity.self)) {
            if (storeConfig.getSmsSetting() != null) {
                SmsSettings settings = storeConfig.getSmsSetting();
                activity.showExitWarning = true;
                activity.creditText.setText(String.valueOf(settings.getSmsCredit()));
                int smsCredit = settings.getSmsCredit();
                // The end-of-credit layout starts hidden and is shown again only in the lowest
                // credit band.
                activity.endCreditLayout.setVisibility(View.GONE);
                // Credit bands with limits min and warning: above min and up to warning is orange;
                // at or below min is red with the recharge alert; above warning is accent-coloured
                // with the alert hidden. Example with min 10 and warning 50: 30 is orange, 10 is
                // red, 51 is accent.
                if (smsCredit > UiUtils.getSmsCreditLimits().minSmsCredit && smsCredit <= UiUtils.getSmsCreditLimits().warningSmsCredit) {
                    activity.setCreditTextColors(R.color.colorOrange, false);
                } else if (smsCredit <= UiUtils.getSmsCreditLimits().minSmsCredit) {
                    activity.setCreditTextColors(R.color.colorRed, false);
                    activity.endCreditLayout.setVisibility(View.VISIBLE);
                    activity.creditAlertText.setVisibility(View.VISIBLE);
                    activity.creditAlertText.setText(MyApplication.appContext.getString(R.string.forUsingSmsServicePleaseRechargeItTitle));
                } else if (smsCredit > UiUtils.getSmsCreditLimits().warningSmsCredit) {
                    activity.setCreditTextColors(R.color.colorAccent, true);
                    activity.creditAlertText.setVisibility(View.GONE);
                }
                activity.confirmInvoiceItem.setChecked(settings.isSendInvoiceAcceptedSms());
                activity.packingInvoiceItem.setChecked(settings.isSendProductPackingSms());
                activity.sendItem.setChecked(settings.isSendProductSentSms());
                activity.fillInvoiceItem.setChecked(settings.isSendCustomerCompletedInvoiceSms());
                activity.creditAlmostEndingItem.setChecked(settings.isSendLowCreditSms());
                // The screen keeps a separate SmsSettings instance built from the five loaded
                // flags.
                activity.smsSettings = new SmsSettings(settings.isSendInvoiceAcceptedSms(), settings.isSendProductPackingSms(), settings.isSendProductSentSms(), settings.isSendCustomerCompletedInvoiceSms(), settings.isSendLowCreditSms());
            } else {
                activity.self.finish();
            }
        }
        // getSmsSetting is checked again because this part also runs when the screen was not alive
        // or has just been finished.
        if (storeConfig.getSmsSetting() != null) {
            Faq faq = storeConfig.getSmsSetting().getFaq();
            activity.faq = faq;
            // When SMS settings exist, getFaq must return non-null, since getQuestion is called
            // without a check.
            activity.creditTooltip.tooltipTitle.setText(faq.getQuestion());
        }
        // Each of the five switches is bound with its own enable and disable check views; the
        // calls differ only in the item.
        activity.bindSwitchClicks(activity.confirmInvoiceItem, activity.confirmInvoiceItem.enableCheck, activity.confirmInvoiceItem.disableCheck);
        activity.bindSwitchClicks(activity.packingInvoiceItem, activity.packingInvoiceItem.enableCheck, activity.packingInvoiceItem.disableCheck);
        activity.bindSwitchClicks(activity.sendItem, activity.sendItem.enableCheck, activity.sendItem.disableCheck);
        activity.bindSwitchClicks(activity.fillInvoiceItem, activity.fillInvoiceItem.enableCheck, activity.fillInvoiceItem.disableCheck);
        activity.bindSwitchClicks(activity.creditAlmostEndingItem, activity.creditAlmostEndingItem.enableCheck, activity.creditAlmostEndingItem.disableCheck);

        // Both the general and the list loading indicators on the credit charge view are turned
        // off.
        UiUtils.setLoading(activity.getCreditChargeView(), false);
        UiUtils.setListLoading(activity.getCreditChargeView(), false);
    }

    @Override
    public final void onError(int code) {
        UiUtils.setLoading(activity.getCreditChargeView(), false);
        UiUtils.setListLoading(activity.getCreditChargeView(), false);
        // a 403 leaves the screen open
        if (code != 403) activity.self.finish();
    }

    @Override
    public final void onFailure() {
        UiUtils.setLoading(activity.getCreditChargeView(), false);
        UiUtils.setListLoading(activity.getCreditChargeView(), false);
        // Unlike onError, a failed call closes the screen in every case.
        activity.self.finish();
    }
}
