/*
 * Adapter click handler for CityChooserDialog. It casts the clicked item to City, passes it to the
 * dialog's listener, which must be an app.launch CitySelectCallback, and then dismisses the
 * dialog.
 */
package app.bottomsheet;

import com.gartetia.android.model.City;

import app.launch.CitySelectCallback;
import app.ui.adapter.BaseItemAdapter;

public final class CityPickCallback implements BaseItemAdapter.OnObjectClickListener {
    public final CityChooserDialog owner;

    public CityPickCallback(CityChooserDialog cityChooserDialog) {
        this.owner = cityChooserDialog;
    }

    @Override
    public final void onItemClick(Object obj) {
        City city = (City) obj;
        CityChooserDialog cityChooserDialog = this.owner;
        ((CitySelectCallback) cityChooserDialog.listener).onItemClick(city);
        cityChooserDialog.dismiss();
    }
}
