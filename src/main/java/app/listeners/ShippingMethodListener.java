/*
 * Connects the city-destination sheet's listener to the shipping-method activity and a Province
 * held in the form field. Both are kept as final references, and no methods are declared here.
 */
package app.listeners;

import com.gartetia.android.activities.BaseAddOrEditPostMethodActivity;
import com.gartetia.android.model.Province;

import app.bottomsheet.CityDestinationSheet;

public final class ShippingMethodListener implements CityDestinationSheet.Listener {

    public final BaseAddOrEditPostMethodActivity activity;
    public final Province form;

    public ShippingMethodListener(BaseAddOrEditPostMethodActivity activity, Province form) {
        this.activity = activity;
        this.form = form;
    }
}
