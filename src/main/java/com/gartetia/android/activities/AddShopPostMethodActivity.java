/*
 * Creates a shop shipping method from a title, description, price, price toggle, freight-forward
 * option and destination cities, and asks before leaving a form that has been touched.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;


import app.launch.UiUtils;
import app.network.ApiFactory;

import com.gartetia.android.R;

import java.util.ArrayList;

public class AddShopPostMethodActivity extends BaseAddOrEditPostMethodActivity {

    @Override
    public final boolean shouldConfirmExit() {
        // Confirmation is skipped only when title, description and price are blank, both
        // checkboxes are unchecked and no destination is chosen.
        return !(titleInput.getText().toString().trim().isEmpty() && descriptionInput.getText().toString().trim().isEmpty() && priceInput.getText().toString().trim().isEmpty() && !priceToggle.enableCheck.isChecked() && !freightForwardBox.isChecked() && destinationAdapter.selectedValue == null);
    }

    @Override
    public final void onSubmitClick() {
        String transportTitle = UiUtils.getText(titleInput);
        String transportText = UiUtils.getText(descriptionInput);
        // A checked freight-forward box sends a price of 0. Otherwise the price text, stripped of
        // formatting, must parse as a long, or Long.parseLong throws.
        long transportPrice = !freightForwardBox.isChecked() ? Long.parseLong(priceInput.getTextWithoutDecimalFormats()) : 0L;
        ArrayList<Integer> cityIds = getSelectedCityIds();
        // equals is called on selectedValue, so a destination must be chosen first. The all-cities
        // flag is true only when it matches the fixed label compared here.
        submitMethod(true, ApiFactory.getApi().createShippingMethod(transportTitle, transportText, transportPrice, destinationAdapter.selectedValue.equals("همه شهرها"), priceToggle.enableCheck.isChecked(), freightForwardBox.isChecked(), cityIds));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.addShippingMethod), 0, true);
        // A new method has nothing to delete, so the delete row is hidden and the price input
        // starts disabled.
        deleteLayout.setVisibility(View.GONE);
        setPriceEnabled(false);
    }
}
