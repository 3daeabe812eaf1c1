/*
 * Handles the city list response for a CityDestinationSheet. Cancel and error close the sheet. On
 * success it copies the cities into the sheet's list, collects the ids from the "selectedCities"
 * argument, pulls the matching entries out of the adapter's items, marks them selected and puts
 * them back at the top. After the if/else it adds every selected city to selectedCityItems,
 * refreshes the select-all state and hides the loading indicator, and a null result also reaches
 * these steps after dismissing.
 */
package app.bottomsheet;

import android.os.Bundle;

import app.ui.adapter.ProductSelectionAdapter;
import callback.ApiCallback;
import app.dto.CityList;
import app.launch.UiUtils;

import com.gartetia.android.model.City;

import java.util.ArrayList;
import java.util.List;

public final class CitySelectCallback
  implements ApiCallback {
  public final CityDestinationSheet sheet;
  
  public CitySelectCallback(CityDestinationSheet sheet) {
    this.sheet = sheet;
  }
  
  @Override
  public final void onCancel() {
    sheet.dismiss();
  }
  
  @Override
  public final void onError(int paramInt, String paramString) {
    sheet.dismiss();
  }
  

  @Override
  public final void onSuccess(Object result) {
    CityList _list = (CityList) result;
    if (_list == null)
      sheet.dismiss();
    else {
        List _citis = _list.getCities();
        sheet.allCityItems.clear();
        sheet.allCityItems.addAll(_citis);
        sheet.cityAdapter.notifyDataSetChanged();

        ProductSelectionAdapter _adapter = sheet.cityAdapter;
        ArrayList<Integer> ids = new ArrayList<>();

        ArrayList<City> cities = null;
        Bundle args = sheet.getArguments();
        if(args!=null)
        {
          cities = (ArrayList<City>) args.getSerializable("selectedCities");
        }

        // With no selected cities in the arguments, ids stays empty and no entry is moved.
        if (UiUtils.isNotEmpty(cities)) {
                for (City c : cities) {
                    ids.add(c.getCityId());
                }
            }

        ArrayList<City> selectedList = new ArrayList<>();
        List<City> modelList = _adapter.items;

        // move the previously selected cities to the top of the list
        for (int i = modelList.size() - 1; i >= 0; i--) {
            City city = modelList.get(i);
            int cityId = city.getCityId();

            boolean isSelected = false;
            for (Integer id : ids) {
                // The Integer is unboxed to compare with the int cityId, so this compares values
                // and not references.
                if (id == cityId) {
                    isSelected = true;
                    break;
                }
            }

            if (isSelected) {
                City removedItem = modelList.remove(i);
                removedItem.isSelected = true;
                selectedList.add(removedItem);
            }
            
        }

        modelList.addAll(0, selectedList);
        _adapter.notifyDataSetChanged();
    }


    // Collects every city in allCityItems whose isSelected flag is set.
    for(City item:sheet.allCityItems){
      if(item.isSelected)
        sheet.selectedCityItems.add(item);
    }


    sheet.refreshSelectAllState();
    UiUtils.setLoading(sheet.getView(), false);
  }
}
