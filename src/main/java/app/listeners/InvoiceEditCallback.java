/*
 * Receives the checkout result for an invoice being edited and hands it to the edit screen's
 * loadInvoice. A failed call closes the screen. An error response closes it unless the code is
 * 403, in which case only the loading view is hidden and the screen stays open.
 */
package app.listeners;

import android.app.Activity;

import app.dto.CheckoutResult;
import app.launch.UiUtils;
import app.api.ApiCallback;

import com.gartetia.android.activities.BaseEditInvoiceActivity;

public final class InvoiceEditCallback implements ApiCallback {

    public final BaseEditInvoiceActivity activity;

    public InvoiceEditCallback(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        CheckoutResult result = (CheckoutResult) data;
        activity.loadInvoice(result);
    }

    @Override
    public final void onError(int code, String message) {
        BaseEditInvoiceActivity activity = this.activity;
        UiUtils.setLoading(activity.getRootView(), false);
        if(code != 403) {
            Activity activityContext = activity.activityRef;
            // activityRef is checked for null, so finishing is skipped when no activity is held.
            if (activityContext != null) {
                activityContext.finish();
            }
        }
    }

    @Override
    public final void onFailure() {
        Activity activityContext = activity.activityRef;
        if(activityContext != null) {
            activityContext.finish();
        }
    }
}
