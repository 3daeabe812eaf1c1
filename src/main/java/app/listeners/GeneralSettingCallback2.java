/*
 * Loads the store's general settings into the general-setting screen when the store configuration
 * arrives. On success it saves the config, shows the expiry date and copies it into the date
 * picker, and fills in the notes, packing cost and unit. It also sets both currency pickers and
 * keeps the settings object. A config without general settings closes the screen. Both error paths
 * hide the loading view, and they close the screen unless the HTTP code is 403.
 */
package app.listeners;

import app.launch.CurrencyPicker;
import app.launch.ExpireDateDialogController;
import app.launch.UiUtils;
import app.config.StoreConfigLoader;
import com.gartetia.android.activities.GeneralSettingActivity;
import com.gartetia.android.model.Category2;
import com.gartetia.android.model.InvoiceDetails;
import com.gartetia.android.model.StoreConfig;

public final class GeneralSettingCallback2 implements StoreConfigLoader.Callback {

    public final GeneralSettingActivity activity;

    public GeneralSettingCallback2(GeneralSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StoreConfig config) {
        GeneralSettingActivity ac = activity;
        // Once the activity is inactive nothing happens, not even hiding the loading view.
        if (UiUtils.isActive(ac.self)) {
            InvoiceDetails details = config.getGeneralSetting();
            if (details != null) {
                UiUtils.saveStoreConfig(config);
                ac.isDirty = true;
                boolean always = details.isUnlimitedExpiration();
                ac.showExpireTime(details.getExpirationYear(), details.getExpirationMonth(), details.getExpirationDay(), always);
                // The picker gets the same year, month, day and unlimited flag that are shown on
                // screen, so reopening it starts from the saved date.
                ExpireDateDialogController expireTime = ac.expireDatePicker;
                expireTime.year = details.getExpirationYear();
                expireTime.month = details.getExpirationMonth();
                expireTime.day = details.getExpirationDay();
                expireTime.unlimited = details.isUnlimitedExpiration();
                ac.descriptionInput.setText(details.getInvoiceNotes());
                ac.packingCostInput.setText(String.valueOf(details.getInvoicePackingPrice()));
                ac.unitSelector.showSelectedUnit(details.getInvoiceUnit().getId());
                CurrencyPicker currencySelector = ac.currencyUnitSelector;
                Category2 currency = details.getCurrency();
                // The label and selectedCurrency are both set, so the text shown and the picker's
                // value agree; the website currency picker below is set the same way.
                currencySelector.currencyText.setText(currency.getTitle());
                currencySelector.selectedCurrency = currency;
                CurrencyPicker websiteCurrencySelector = ac.websiteCurrencyUnitSelector;
                Category2 websiteCurrency = details.getWebsiteCurrency();
                websiteCurrencySelector.currencyText.setText(websiteCurrency.getTitle());
                websiteCurrencySelector.selectedCurrency = websiteCurrency;
                ac.settings = details;
            } else {
                ac.self.finish();
            }
            UiUtils.setLoading(ac.getRootView(), false);
        }
    }

    @Override
    public void onError(int httpCode) {
        GeneralSettingActivity ac = activity;
        UiUtils.setLoading(ac.getRootView(), false);
        if (httpCode != 403) {
            ac.self.finish();
        }
    }

    @Override
    public void onFailure() {
        GeneralSettingActivity ac = activity;
        UiUtils.setLoading(ac.getRootView(), false);
        ac.self.finish();
    }
}
