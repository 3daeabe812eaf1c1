package app.listeners;

import app.launch.UiUtils;
import app.listener.InvoiceRequestListener;

import com.gartetia.android.activities.BaseEditInvoiceActivity;

/**
 * Success closes the screen; error and cancel only clear progress and leave it open.
 */
public final class EditInvoiceCallback implements InvoiceRequestListener {

    public final BaseEditInvoiceActivity activity;

    public EditInvoiceCallback(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.activityContext.finish();
    }

    @Override
    public final void onError(int code, String message) {
        UiUtils.setProgress(activity.getProgressView(), false);
    }

    @Override
    public final void onCancel() {
        UiUtils.setProgress(activity.getProgressView(), false);
    }
}
