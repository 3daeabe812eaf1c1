package units;

import com.gartetia.android.model.PriceOption;

import app.launch.UiUtils;

/**
 * The default unit of a bulk price change: a fixed amount in the store's currency.
 */
public final class PriceUnits {

    private PriceUnits() {
    }

    public static PriceOption getDefault() {
        PriceOption option = new PriceOption();
        option.id = 2;
        option.title = UiUtils.getCurrencyName();
        option.value = "fixed";
        return option;
    }
}
