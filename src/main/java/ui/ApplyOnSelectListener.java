package ui;

import com.gartetia.android.activities.BulkProductUpdatePriceActivity;
import com.gartetia.android.model.PriceOption;

import helpers.OptionDialogHelper;

/** The chosen price to change (product, after discount or purchase price) is kept and shown; its error goes. */
public final class ApplyOnSelectListener implements OptionDialogHelper.OnOptionSelected {

    public final BulkProductUpdatePriceActivity activity;

    public ApplyOnSelectListener(BulkProductUpdatePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(PriceOption option) {
        activity.selectedApplyOn = option;
        activity.applyOnText.setText(option.title);
        activity.setFieldValid(true, activity.applyOnErrorText, activity.applyOnParentFrame);
    }
}
