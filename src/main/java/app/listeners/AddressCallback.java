/*
 * Reacts to events from the customer-address form. Depending on the event, it sets flags on the
 * activity and refreshes its layout, closes the host screen, or loads the cities for a chosen
 * province. onRefresh and onSave set their flags before calling the activity's static
 * refreshLayout, so the refresh sees the new values. onProvinceSelected puts the city section into
 * its loading state and passes the city request's result to a CityLoadCallback.
 */
package app.listeners;

import app.callback.AddressListener;
import app.launch.CityPicker;
import app.launch.CityLoadCallback;
import app.launch.UiUtils;
import app.loader.ResponseCallback;
import app.network.ApiFactory;
import com.gartetia.android.activities.AddOrEditCustomerAddressActivity;
import com.gartetia.android.model.Province;

public final class AddressCallback implements AddressListener {

    public final AddOrEditCustomerAddressActivity activity;

    public AddressCallback(AddOrEditCustomerAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        AddOrEditCustomerAddressActivity ac = activity;
        ac.hasAddressForm = true;
        AddOrEditCustomerAddressActivity.refreshLayout(ac);
    }

    @Override
    public void onClose() {
        AddOrEditCustomerAddressActivity ac = activity;
        if (ac.hostActivity != null) {
            ac.hostActivity.finish();
            // Clearing hostActivity after finishing it means a later close or back event will not
            // finish it a second time.
            ac.hostActivity = null;
        }
    }

    @Override
    public void onBack() {
        AddOrEditCustomerAddressActivity ac = activity;
        // Back closes the screen only when there is no original address, an address object is
        // present and nothing is loading.
        if (ac.hostActivity != null && !ac.hasOriginalAddress && ac.originalAddress != null && !ac.isLoading) {
            ac.hostActivity.finish();
            ac.hostActivity = null;
        }
    }

    @Override
    public void onProvinceSelected(Province province) {
        CityPicker loader = activity.addressFormController.citySection;
        int id = province.getId();
        loader.showLoading(true);
        CityLoadCallback handler = new CityLoadCallback(loader, true);
        UiUtils.executeCall(ApiFactory.getApi().getCities(id), new ResponseCallback(handler), loader.activity, false);
    }

    @Override
    public void onSave() {
        AddOrEditCustomerAddressActivity ac = activity;
        ac.isLoading = true;
        ac.hasOriginalAddress = true;
        AddOrEditCustomerAddressActivity.refreshLayout(ac);
    }

    @Override
    public void onDismiss() {}
}
