/*
 * Reacts to the steps of the receiver-data form flow by setting flags on FillReceiverDataActivity
 * and then refreshing its loading state. Choosing a province starts a request for that province's
 * cities, shown in the address form's city section. onDismissRequest and closeDialog finish the
 * activity's self reference and then set it to null, so a second call does nothing.
 */
package app.listeners;

import com.gartetia.android.activities.FillReceiverDataActivity;
import com.gartetia.android.model.Province;
import app.callbacks.FillReceiverFlowListener;
import app.api.ApiCallbackAdapter;
import app.launch.CityLoadCallback;
import app.launch.CityPicker;
import app.launch.UiUtils;
import app.network.ApiFactory;

public final class FillReceiverDataCallback implements FillReceiverFlowListener {

    public final FillReceiverDataActivity activity;

    public FillReceiverDataCallback(FillReceiverDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissRequest() {
        FillReceiverDataActivity activity = this.activity;
        // The screen is finished only when nothing is being saved, an original receiver exists and
        // hasCityState is still false.
        if (activity.self != null && !activity.isSaving) {
            if (activity.originalReceiver != null && !activity.hasCityState) {
                activity.self.finish();
                activity.self = null;
            }
        }
    }

    /**
     * Loads the cities of the selected province.
     */
    @Override
    public final void onStateSelected(Province province) {
        CityPicker progressHelper = this.activity.addressForm.citySection;
        int provinceId = province.getId();
        // The city picker shows its loading state before the request is sent, and CityLoadCallback
        // is given the same picker.
        progressHelper.showLoading(true);
        CityLoadCallback progressCallback = new CityLoadCallback(progressHelper, true);
        UiUtils.executeCall(ApiFactory.getApi().getCities(provinceId), new ApiCallbackAdapter(progressCallback),
                progressHelper.activity, false);
    }

    @Override
    public final void onFinishFlow() {
        FillReceiverDataActivity activity = this.activity;
        // Both flags are set before updateLoadingState so that it reads the finished, saving
        // state.
        activity.hasCityState = true;
        activity.isSaving = true;
        FillReceiverDataActivity.updateLoadingState(activity);
    }

    @Override
    public final void closeDialog() {
        FillReceiverDataActivity activity = this.activity;
        if (activity.self != null) {
            activity.self.finish();
            activity.self = null;
        }
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onNextStep() {
        FillReceiverDataActivity activity = this.activity;
        // isEditMode is set before updateLoadingState reads the activity.
        activity.isEditMode = true;
        FillReceiverDataActivity.updateLoadingState(activity);
    }
}
