package com.gartetia.android.app.settings;

import app.launch.UiUtils;

import com.gartetia.android.model.License;
import com.gartetia.android.model.SmsSettings;
import com.gartetia.android.model.StoreConfig;
import com.gartetia.android.model.StoreProfile;

/**
 * The store's settings as the screens read them, taken from the stored store config when made.
 * Values the config does not hold keep their defaults.
 */
public final class AppSettings {
    public int storeId;
    public boolean shopInfoCompleted;
    public boolean paymentMethodCompleted;
    public boolean shippingMethodCompleted;
    public int unreadSupportCount;
    public String demoRemaining;
    public boolean hideTooltips;
    public boolean smsEnabled;
    public int smsCredit;
    public int smsCost;
    public int creditAmount;
    /** Credit at or below this is ended. */
    public int smsCreditEndLimit;
    public int lowLimit;
    /** Credit at or below this (and above the end limit) is almost ended. */
    public int smsCreditWarningLimit;
    public int highLimit;
    public long minChargeAmount;
    public long minimumCharge;
    public long maxChargeAmount;
    public long maximumCharge;
    public long priceStep;

    public AppSettings() {
        StoreConfig config = UiUtils.getStoreConfig();
        if (config == null) {
            return;
        }
        storeId = config.getStoreId();
        StoreProfile profile = config.getStoreSetting();
        if (profile != null) {
            shopInfoCompleted = profile.isDoesRequiredFieldsCompleted();
            paymentMethodCompleted = profile.isPaymentMethodsCompleted();
            shippingMethodCompleted = profile.isShippingMethodsCompleted();
            unreadSupportCount = profile.getUnreadTicketsCount();
        }
        License license = config.getStoreLicense();
        if (license != null) {
            demoRemaining = license.getDemoLicenseDaysLeftText();
        }
        SmsSettings sms = config.getSmsSetting();
        if (sms != null) {
            smsEnabled = sms.isAtLeastOneSmsSettingActivated();
            smsCredit = sms.getSmsCredit();
            creditAmount = sms.getSmsCredit();
            smsCreditEndLimit = sms.getMinSmsCredit();
            lowLimit = sms.getMinSmsCredit();
            smsCreditWarningLimit = sms.getWarningSmsCredit();
            highLimit = sms.getWarningSmsCredit();
            minChargeAmount = sms.getMinSmsCreditPaymentAmount();
            minimumCharge = sms.getMinSmsCreditPaymentAmount();
            maxChargeAmount = sms.getMaxSmsCreditPaymentAmount();
            maximumCharge = sms.getMaxSmsCreditPaymentAmount();
            priceStep = sms.getSmsStep();
        }
    }
}
