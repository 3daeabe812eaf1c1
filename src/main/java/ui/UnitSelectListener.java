package ui;

import com.gartetia.android.activities.BulkProductUpdatePriceActivity;
import com.gartetia.android.model.PriceOption;

import helpers.OptionDialogHelper;

/** The chosen unit (percent or a fixed amount) becomes the price field's unit. */
public final class UnitSelectListener implements OptionDialogHelper.OnOptionSelected {

    public final BulkProductUpdatePriceActivity activity;

    public UnitSelectListener(BulkProductUpdatePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(PriceOption option) {
        activity.setPriceUnit(option);
    }
}
