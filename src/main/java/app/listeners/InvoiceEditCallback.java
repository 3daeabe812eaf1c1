package app.listeners;

import android.app.Activity;

import app.dto.CheckoutResult;
import app.launch.UiUtils;
import app.listener.InvoiceRequestListener;

import com.gartetia.android.activities.BaseEditInvoiceActivity;

public final class InvoiceEditCallback implements InvoiceRequestListener {

    public final BaseEditInvoiceActivity activity;

    public InvoiceEditCallback(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        // data must be a CheckoutResult; any other type throws ClassCastException.
        CheckoutResult result = (CheckoutResult) data;
        activity.onInvoiceLoaded(result);
    }

    @Override
    public final void onError(int code, String message) {
        BaseEditInvoiceActivity activity = this.activity;
        UiUtils.setLoading(activity.getProgressView(), false);
        // A 403 keeps the screen open with loading cleared; any other code closes it.
        if(code != 403) {
            Activity activityContext = activity.activityContext;
            if (activityContext != null) {
                activityContext.finish();
            }
        }
    }

    @Override
    public final void onCancel() {
        // Cancel closes the screen without clearing loading; a null context is skipped.
        Activity activityContext = activity.activityContext;
        if(activityContext != null) {
            activityContext.finish();
        }
    }
}
