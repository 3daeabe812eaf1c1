/*
 * Closes the invoice editing screen when the request succeeds; on an error code or a failed call
 * it only hides the progress view, so the screen stays open.
 */
package app.listeners;

import app.launch.UiUtils;
import app.api.ApiCallback;

import com.gartetia.android.activities.BaseEditInvoiceActivity;

public final class EditInvoiceCallback implements ApiCallback {

    public final BaseEditInvoiceActivity activity;

    public EditInvoiceCallback(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.activityRef.finish();
    }

    @Override
    public final void onError(int code, String message) {
        UiUtils.setProgress(activity.getRootView(), false);
    }

    @Override
    public final void onFailure() {
        UiUtils.setProgress(activity.getRootView(), false);
    }
}
