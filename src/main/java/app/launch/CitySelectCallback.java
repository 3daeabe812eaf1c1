/*
 * Applies a city picked in the chooser dialog to the shared CityPicker, setting its title text and
 * selectedCityId.
 */
package app.launch;

import app.bottomsheet.CityChooserDialog;

import com.gartetia.android.model.City;

import app.callbacks.FillReceiverFlowListener;

/** Chooser listener: binds the picked city into the city picker and notifies its listener. */
public final class CitySelectCallback implements CityChooserDialog.CityChooserListener {

    public final CityPicker picker;

    public CitySelectCallback(CityPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(final Object item) {
        // A null item leaves the previous selection unchanged.
        final City city = (City) item;
        if (city != null) {
            picker.titleView.setText(city.getName());
            picker.selectedCityId = city.getCityId();
        }

        // The listener gets onIdle even when no city was applied.
        final FillReceiverFlowListener listener = picker.listener;
        if (listener != null) {
            listener.onIdle();
        }
    }
}
