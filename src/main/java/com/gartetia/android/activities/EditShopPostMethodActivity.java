/*
 * Edits an existing shipping method. onCreate fetches it by the id in the "shippingMethod" extra
 * and hands the response to EditShopPostCallback. shouldConfirmExit builds an Offer from the
 * current inputs and compares it with a snapshot of shippingMethod. onSubmitClick uses that same
 * check, so an unchanged form just closes and a changed one sends updateShippingMethod.
 * copyShippingMethod builds the normalized copies used on both sides of the comparison.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;


import app.launch.UiUtils;
import app.listeners.EditShopPostCallback;
import app.network.ApiFactory;

import com.gartetia.android.R;
import com.gartetia.android.model.Offer;

import java.util.ArrayList;

public class EditShopPostMethodActivity extends BaseAddOrEditPostMethodActivity {

    public Offer shippingMethod;
    /**
     * While false, shouldConfirmExit reports no changes, so submitting closes the screen without a
     * request.
     */
    public boolean dataLoaded;

    @Override
    public final boolean shouldConfirmExit() {
        if (!dataLoaded) return false;

        Offer origOffer = copyShippingMethod(shippingMethod);

        // An empty or unparsable price counts as 0 for the comparison.
        long price = 0;
        try {
            price = Long.parseLong(priceInput.getTextWithoutDecimalFormats());
        } catch (Exception e) {
        }

        Offer updatedOffer = new Offer();

        updatedOffer.setOfferId(shippingMethod.getOfferId());
        updatedOffer.setTitle(titleInput.getText().toString().trim());
        updatedOffer.setDescription(descriptionInput.getText().toString().trim());
        updatedOffer.setPrice(price);
        updatedOffer.setCities(selectedCities);
        // Countrywide support is true when the selected destination equals the fixed option string
        // also checked in onSubmitClick.
        updatedOffer.setCountrywideSupport(
            destinationAdapter.selectedValue
                .equals("\u0647\u0645\u0647 \u0634\u0647\u0631\u0647\u0627"));
        updatedOffer.setPublished(priceToggle.enableCheck.isChecked());
        updatedOffer.setCarriageForward(freightForwardBox.isChecked());

        Offer changedOffer = copyShippingMethod(updatedOffer);
        return UiUtils.hasChanged(origOffer, changedOffer);
    }

    @Override
    public final void onSubmitClick() {
        // The update is sent only when the form differs from the loaded method; otherwise the
        // screen just finishes.
        if (shouldConfirmExit()) {
            String title = UiUtils.getText(titleInput);
            String description = UiUtils.getText(descriptionInput);
            long price = 0;
            boolean freightForward = freightForwardBox.isChecked();
            // With freight forward checked, the price is sent as 0 and the price field is not
            // parsed.
            if (!freightForward) {
                price = Long.parseLong(priceInput.getTextWithoutDecimalFormats());
            }

            ArrayList<Integer> cityIds = getSelectedCityIds();
            // The id comes from the intent extra, not from the loaded shippingMethod field.
            int shippingMethodId = ((Offer) getIntent().getParcelableExtra("shippingMethod")).getOfferId();

            String carrierCity = destinationAdapter.selectedValue;
            boolean supportAll = carrierCity.equals("\u0647\u0645\u0647 \u0634\u0647\u0631\u0647\u0627");

            submitMethod(true, ApiFactory.getApi()
                    .updateShippingMethod(shippingMethodId,
                            title,
                            description, price,
                            supportAll,
                            priceToggle.enableCheck.isChecked(),
                            freightForward,
                            cityIds));
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.setupToolbar(this, null, UiUtils.getString(R.string.editShippingMethod), 0, true);

        Offer m = getIntent().getParcelableExtra("shippingMethod");

        if (m != null) {
            // The loading overlay and the fetch start only when the extra is present.
            UiUtils.setLoading(getRootView(), true);
            UiUtils.enqueue(ApiFactory.getApi().showShippingMethod(m.getOfferId()), new EditShopPostCallback(this), activity, true);
        }

        // The delete option is shown because this screen edits an existing method.
        deleteLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a comparable snapshot, with title and description passed through UiUtils.nullToEmpty.
     */
    public static Offer copyShippingMethod(Offer shippingMethod) {
        Offer result = new Offer();
        result.setOfferId(shippingMethod.getOfferId());
        result.setTitle(UiUtils.nullToEmpty(shippingMethod.getTitle()));
        result.setDescription(UiUtils.nullToEmpty(shippingMethod.getDescription()));
        result.setPrice(shippingMethod.getPrice());
        result.setCities(shippingMethod.getCities());
        result.setCountrywideSupport(shippingMethod.getCountrywideSupport());
        result.setPublished(shippingMethod.isPublished());
        result.setCarriageForward(shippingMethod.getCarriageForward());
        return result;
    }
}
