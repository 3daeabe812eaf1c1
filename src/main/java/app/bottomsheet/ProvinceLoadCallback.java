/*
 * Receives the province list for a ProvinceShippingMethodSheet. A failure or an error simply
 * dismisses the sheet. On success it refills the sheet's shared list through fillAdapterList,
 * turns off adapter selection, and preselects the "selectedProvinceId" argument when it is
 * nonzero. Finally it clears the list loading state that the sheet turned on before the request.
 */
package app.bottomsheet;

import android.os.BaseBundle;

import app.dto.ProvinceList;
import app.launch.UiUtils;
import app.listener.ApiCallback;

import com.gartetia.android.model.Province;

import java.util.ArrayList;
import java.util.List;

public final class ProvinceLoadCallback implements ApiCallback {

    public final ProvinceShippingMethodSheet fragment;

    public ProvinceLoadCallback(ProvinceShippingMethodSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        fragment.dismiss();
    }

    @Override
    public final void onError(int code, String message) {
        fragment.dismiss();
    }

    @Override
    public final void onSuccess(Object data) {
        ProvinceList response = (ProvinceList) data;
        List<Province> provinces = response.getProvinces();

        {
            ProvinceShippingMethodSheet sheet = fragment;
            // This is the same list the adapter was built on. Clearing it first means a second
            // successful load replaces the rows rather than appending to them.
            ArrayList<Object> target = sheet.selectedItems;
            target.clear();
            UiUtils.fillAdapterList(sheet.adapter, target, provinces);
            sheet.adapter.selectionEnabled = false;

            BaseBundle args = sheet.getArguments();
            // 0 stands for no preselection. Missing arguments or a missing key give 0, so a
            // province whose id is 0 can never be preselected.
            int preSelectedId = (args != null ? args.getInt("selectedProvinceId") : 0);
            if (preSelectedId != 0) {
                sheet.adapter.selectById(preSelectedId);
            }
            UiUtils.setListLoading(sheet.getView(), false);
        }
    }
}
