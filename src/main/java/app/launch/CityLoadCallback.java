/*
 * Receives the city list for a CityPicker and updates the picker's shared state: its cities list,
 * selectedCityId, titleView and loading indicator. Failure and error are handled the same way: the
 * spinner stops and the picker's listener, if one is set, is asked to dismiss. Success fills the
 * list and tells the listener the flow is finished.
 */
package app.launch;

import app.dto.CityList;

import com.gartetia.android.R;

import app.api.ApiCallback;
import app.callbacks.FillReceiverFlowListener;

public final class CityLoadCallback implements ApiCallback<CityList> {

    public final CityPicker picker;
    public final boolean resetSelection;

    public CityLoadCallback(CityPicker picker, boolean resetSelection) {
        this.picker = picker;
        this.resetSelection = resetSelection;
    }

    @Override
    public void onFailure() {
        picker.showLoading(false);
        final FillReceiverFlowListener listener = picker.listener;
        if (listener != null) {
            listener.onDismissRequest();
        }
    }

    @Override
    public void onError(int statusCode, String errorMsgForDeveloper) {
        picker.showLoading(false);
        final FillReceiverFlowListener listener = picker.listener;
        if (listener != null) {
            listener.onDismissRequest();
        }
    }

    @Override
    public void onSuccess(CityList result) {
        // Skipped when the host activity is no longer alive or the result is null. In that case
        // the listener gets no callback at all.
        if (UiUtils.isAlive(picker.activity) && result != null) {
            // Clearing and then adding keeps the same list instance, so anything that holds
            // picker.cities sees the new contents.
            picker.cities.clear();
            picker.cities.addAll(result.getCities());
            if (resetSelection) {
                // A selectedCityId of 0 together with the placeholder title means no city is
                // chosen.
                picker.selectedCityId = 0;
                picker.titleView.setText(R.string.chooseCityTitle);
            }
            picker.showLoading(false);
            final FillReceiverFlowListener listener = picker.listener;
            if (listener != null) {
                listener.onFinishFlow();
            }
        }
        // Runs on every success path, so the spinner also stops when the update above was skipped.
        picker.showLoading(false);
    }
}
