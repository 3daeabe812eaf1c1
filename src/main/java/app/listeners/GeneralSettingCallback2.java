package app.listeners;

import app.launch.CurrencyUnitSelector;
import app.launch.ExpireTime;
import app.launch.UiUtils;
import app.loader.ConfigLoader;
import com.gartetia.android.activities.GeneralSettingActivity;
import com.gartetia.android.model.CurrencyUnit;
import com.gartetia.android.model.InvoiceDetails;
import com.gartetia.android.model.StoreConfig;

/**
 * Loads the general invoice settings into the settings screen.
 */
public final class GeneralSettingCallback2 implements ConfigLoader.ConfigCallback {

    public final GeneralSettingActivity activity;

    public GeneralSettingCallback2(GeneralSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StoreConfig config) {
        GeneralSettingActivity ac = activity;
        // Nothing is touched, including the spinner, once the screen is no longer active.
        if (UiUtils.isActive(ac.self)) {
            InvoiceDetails details = config.getGeneralSetting();
            if (details != null) {
                // Settings are saved and the screen is marked dirty only when the general setting
                // is present.
                UiUtils.saveStoreConfig(config);
                ac.isDirty = true;
                boolean always = details.isUnlimitedExpiration();
                ac.showExpireTime(details.getExpirationYear(), details.getExpirationMonth(), details.getExpirationDay(), always);
                ExpireTime expireTime = ac.expireDatePicker;
                expireTime.days = details.getExpirationYear();
                expireTime.hours = details.getExpirationMonth();
                expireTime.minutes = details.getExpirationDay();
                expireTime.unlimited = details.isUnlimitedExpiration();
                ac.descriptionInput.setText(details.getInvoiceNotes());
                ac.packingCostInput.setText(String.valueOf(details.getInvoicePackingPrice()));
                // The unit, currency and website currency must be present here; a missing one
                // throws.
                ac.unitSelector.selectUnit(details.getInvoiceUnit().getId());
                CurrencyUnitSelector currencySelector = ac.currencyUnitSelector;
                CurrencyUnit currency = details.getCurrency();
                currencySelector.titleText.setText(currency.getTitle());
                currencySelector.selectedUnit = currency;
                CurrencyUnitSelector websiteCurrencySelector = ac.websiteCurrencyUnitSelector;
                CurrencyUnit websiteCurrency = details.getWebsiteCurrency();
                websiteCurrencySelector.titleText.setText(websiteCurrency.getTitle());
                websiteCurrencySelector.selectedUnit = websiteCurrency;
                ac.settings = details;
            } else {
                // A config without a general setting closes the screen instead of showing empty
                // fields.
                ac.self.finish();
            }
            UiUtils.setLoading(ac.getRootView(), false);
        }
    }

    @Override
    public void onError(int httpCode) {
        GeneralSettingActivity ac = activity;
        UiUtils.setLoading(ac.getRootView(), false);
        // A 403 leaves the screen open; any other HTTP error closes it.
        if (httpCode != 403) {
            ac.self.finish();
        }
    }

    @Override
    public void onCancel() {
        GeneralSettingActivity ac = activity;
        UiUtils.setLoading(ac.getRootView(), false);
        // Cancelling the load always closes the screen.
        ac.self.finish();
    }
}
