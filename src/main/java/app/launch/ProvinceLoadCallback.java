/*
 * Handles the province list response for a ProvincePicker. Failures and errors close the
 * listener's dialog. Success refills the picker's province list, shows the name of the previously
 * selected province, and then moves the listener to its next step whether or not the list was
 * applied.
 */
package app.launch;

import app.api.ApiCallback;
import app.callbacks.FillReceiverFlowListener;
import app.dto.ProvinceList;
import com.gartetia.android.model.Province;

import java.util.Iterator;
import java.util.List;

public final class ProvinceLoadCallback implements ApiCallback {
    public final ProvincePicker picker;

    public ProvinceLoadCallback(ProvincePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onFailure() {
        FillReceiverFlowListener listener = this.picker.listener;
        if (listener != null) {
            listener.closeDialog();
        }
    }

    @Override
    public final void onError(int code, String error) {
        FillReceiverFlowListener listener = this.picker.listener;
        if (listener != null) {
            listener.closeDialog();
        }
    }

    @Override
    public final void onSuccess(Object response) {
        ProvinceList provinceResponse = (ProvinceList) response;
        ProvincePicker provincePickerBottomSheet = this.picker;
        // The list is replaced only when the picker's activity is still valid and a response
        // arrived; a null response goes straight to onNextStep.
        if (UiUtils.isActivityValid(provincePickerBottomSheet.activity) && provinceResponse != null) {
            List<Province> provinces = provinceResponse.getProvinces();
            provincePickerBottomSheet.provinces.clear();
            provincePickerBottomSheet.provinces.addAll(provinces);
            Iterator<Province> iterator = provincePickerBottomSheet.provinces.iterator();
            // The loop stops at the first province whose id matches selectedProvinceId; if none
            // matches, the province label keeps its current text.
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Province province = iterator.next();
                if (province.getId() == provincePickerBottomSheet.selectedProvinceId) {
                    provincePickerBottomSheet.provinceText.setText(province.getName());
                    break;
                }
            }
        }
        FillReceiverFlowListener listener = provincePickerBottomSheet.listener;
        if (listener != null) {
            listener.onNextStep();
        }
    }
}
