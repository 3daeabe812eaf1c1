package app.bottomsheet;

import com.gartetia.android.model.City;

import app.launch.CitySelectionHandler;
import app.ui.adapter.BaseItemAdapter;

/**
 * Forwards the chosen city to the dialog's listener, then closes the dialog.
 */
public final class CityPickCallback implements BaseItemAdapter.OnItemSelectedListener {
    public final CityChooserDialog owner;

    public CityPickCallback(CityChooserDialog cityChooserDialog) {
        this.owner = cityChooserDialog;
    }

    @Override
    public final void onItemSelected(Object obj) {
        City city = (City) obj;
        CityChooserDialog cityChooserDialog = this.owner;
        ((CitySelectionHandler) cityChooserDialog.listener).onItemSelected(city);
        cityChooserDialog.dismiss();
    }
}
