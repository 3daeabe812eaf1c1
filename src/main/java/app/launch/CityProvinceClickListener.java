/*
 * Routes taps on the city and province rows of a receiver form. A province tap opens the province
 * picker directly. A city tap opens a city chooser sheet only once a province is chosen; otherwise
 * it shows a prompt and opens the province picker instead. Both pickers are built from the same
 * view, activity and callback, and the city sheet is filled from the city picker's current list
 * and selection.
 */
package app.launch;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import app.bottomsheet.CityChooserDialog;
import app.callbacks.FillReceiverFlowListener;

import java.util.ArrayList;

public final class CityProvinceClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public LinearLayout cityLayout;
    public LinearLayout provinceLayout;
    public ProvincePicker provinceSection;
    public CityPicker citySection;

    /**
     * Registers this object as the click handler of both rows before the pickers are built, so
     * both rows must exist in the given view.
     */
    public CityProvinceClickListener(View view, FragmentActivity activity, FillReceiverFlowListener responseCallback) {
        this.activity = activity;
        this.cityLayout = (LinearLayout) view.findViewById(R.id.li_city);
        this.provinceLayout = (LinearLayout) view.findViewById(R.id.li_province);
        this.cityLayout.setOnClickListener(this);
        this.provinceLayout.setOnClickListener(this);
        this.provinceSection = new ProvincePicker(view, activity, responseCallback);
        this.citySection = new CityPicker(view, activity, responseCallback);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Any id other than the two rows is ignored.
        if (id != R.id.li_city) {
            if (id == R.id.li_province) {
                this.provinceSection.openProvincePicker();
                return;
            }
            return;
        }
        // A province id of 0 means none has been picked yet, so there is no city list to choose
        // from.
        if (this.provinceSection.selectedProvinceId != 0) {
            CityPicker cityPicker = this.citySection;
            int selectedCityId = cityPicker.selectedCityId;
            ArrayList cities = cityPicker.cities;
            CitySelectCallback citySelectedCallback = new CitySelectCallback(cityPicker);
            CityChooserDialog cityChooserDialog = new CityChooserDialog();
            Bundle bundle = new Bundle();
            // The chooser sheet reads the keys title, cities and selectedCityId back from its
            // arguments. Its listener is set on the instance, not passed in the bundle.
            bundle.putString("title", MyApplication.appContext.getString(R.string.chooseCityTitle));
            bundle.putSerializable("cities", cities);
            bundle.putInt("selectedCityId", selectedCityId);
            cityChooserDialog.listener = citySelectedCallback;
            cityChooserDialog.setArguments(bundle);
            cityChooserDialog.show(cityPicker.activity.getSupportFragmentManager(), cityChooserDialog.getTag());
        } else {
            String string = UiUtils.getString(R.string.selectProvinceMessage);
            UiUtils.showMessage(this.activity, string);
            this.provinceSection.openProvincePicker();
        }
    }
}
