/*
 * Fills the edit-shipping-method screen from the server's reply. On success it copies the offer's
 * title, description, price, published flag, city coverage and carriage-forward setting into the
 * activity's fields. It then marks the data as loaded and stores a copy of the offer. Errors hide
 * the loading view and close the screen, except when the error body carries code 403, which leaves
 * the screen open.
 */
package app.listeners;

import android.widget.TextView;

import app.dto.ShippingHolder;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.activities.BaseAddOrEditPostMethodActivity;
import com.gartetia.android.activities.EditShopPostMethodActivity;
import com.gartetia.android.model.City;
import com.gartetia.android.model.Offer;

import java.util.ArrayList;

public final class EditShopPostCallback extends BaseCallback<ApiResponse<ShippingHolder>> {

    public final EditShopPostMethodActivity activity;

    public EditShopPostCallback(EditShopPostMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        ShippingHolder holder = (ShippingHolder) ((ApiResponse) response.body()).getResult();
        EditShopPostMethodActivity ac = activity;
        UiUtils.setLoading(ac.getRootView(), false);
        Offer offer = holder.getShippingMethod();
        // Views are filled only while the activity is active, but dataLoaded is set either way,
        // and so is the offer copy when an offer is present.
        if (UiUtils.isActive(ac.activity) && offer != null) {
            ac.titleInput.setText(offer.getTitle());
            ac.descriptionInput.setText(offer.getDescription());
            String priceRaw = offer.getPrice() + "";
            TextView priceInput = ac.priceInput;
            // A zero price is shown as an empty field
            if (priceRaw != null) {
                // Example: a price of 0 gives the text "0", which is shown as an empty field.
                if (priceRaw.startsWith("0")) {
                    priceInput.setText("");
                } else {
                    priceInput.setText(priceRaw);
                }
            } else {
                priceInput.setText("");
            }
            ac.priceToggle.setChecked(offer.isPublished());
            // Countrywide support resets the city selection. Otherwise the offer's cities replace
            // the selected list, and the label and adapter are refreshed to show them.
            if (offer.getCountrywideSupport()) {
                ac.resetCities();
            } else {
                ac.showSpecificCities();
                ArrayList<City> cities = offer.getCities();
                ArrayList<City> selected = ac.selectedCities;
                selected.clear();
                selected.addAll(cities);
                ac.updateCitiesLabel();
                ac.citiesAdapter.notifyDataSetChanged();
            }
            ac.setPriceEnabled(offer.getCarriageForward());
        }
        ac.dataLoaded = true;
        // A null offer leaves the earlier shippingMethod in place.
        if (offer != null) {
            ac.shippingMethod = (Offer) UiUtils.copyOffer(offer);
        }
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<ShippingHolder>> call, retrofit2.Response<ApiResponse<ShippingHolder>> response) {
        super.handleErrorBody(call, response);
        BaseAddOrEditPostMethodActivity ac = activity;
        UiUtils.setLoading(ac.getRootView(), false);
        // An error code of 403 keeps the screen open; any other code finishes it.
        if (response.body().getError().getCode() != 403) ac.activity.finish();
    }

    @Override
    public final void onErrorMessage(String message) {
        BaseAddOrEditPostMethodActivity ac = activity;
        UiUtils.setLoading(ac.getRootView(), false);
        ac.activity.finish();
    }
}
