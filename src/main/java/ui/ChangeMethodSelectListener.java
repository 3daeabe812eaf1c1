/*
 * Takes the option picked in an OptionDialogHelper dialog for BulkProductUpdatePriceActivity and
 * writes it straight into that activity's public fields, rather than returning it.
 */
package ui;

import com.gartetia.android.activities.BulkProductUpdatePriceActivity;
import com.gartetia.android.model.PriceOption;

import helpers.OptionDialogHelper;

/** The chosen change method (increase, decrease, insert) is kept and shown; its error goes. */
public final class ChangeMethodSelectListener implements OptionDialogHelper.OnOptionSelected {

    public final BulkProductUpdatePriceActivity activity;

    public ChangeMethodSelectListener(BulkProductUpdatePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(PriceOption option) {
        activity.selectedChangeMethod = option;
        activity.changeMethodText.setText(option.title);
        // Passing true hides the error text and puts back the frame's round_input_r15 background,
        // as BaseFormActivity.setFieldValid does.
        activity.setFieldValid(true, activity.changeMethodError, activity.changeMethodParentFrame);
    }
}
