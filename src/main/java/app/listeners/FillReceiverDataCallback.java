package app.listeners;

import com.gartetia.android.activities.FillReceiverDataActivity;
import com.gartetia.android.model.Province;
import app.callbacks.FillReceiverFlowListener;
import app.requests.CitiesRequestCallback;
import app.launch.ProgressCallback;
import app.launch.ProgressHelper;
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
        // Ignored while a save is in progress or after self has been cleared.
        if (activity.self != null && !activity.isSaving) {
            // Closes only when an original receiver exists and no city state has been set yet.
            if (activity.originalReceiver != null && !activity.hasCityState) {
                activity.self.finish();
                // Cleared so that later dismiss or close calls do nothing.
                activity.self = null;
            }
        }
    }

    /**
     * Loads the cities of the selected province.
     */
    @Override
    public final void onStateSelected(Province province) {
        ProgressHelper progressHelper = this.activity.addressForm.progress;
        int provinceId = province.getId();
        // Loading is shown before the cities request for this province starts.
        progressHelper.setLoading(true);
        ProgressCallback progressCallback = new ProgressCallback(progressHelper, true);
        UiUtils.executeCall(ApiFactory.getApi().getCities(provinceId), new CitiesRequestCallback(progressCallback),
                progressHelper.view, false);
    }

    @Override
    public final void onFinishFlow() {
        FillReceiverDataActivity activity = this.activity;
        // Setting isSaving also makes later onDismissRequest calls no-ops.
        activity.hasCityState = true;
        activity.isSaving = true;
        FillReceiverDataActivity.updateLoadingState(activity);
    }

    @Override
    public final void closeDialog() {
        FillReceiverDataActivity activity = this.activity;
        // The null check makes repeated close calls finish the screen only once.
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
        activity.isEditMode = true;
        FillReceiverDataActivity.updateLoadingState(activity);
    }
}
