/*
 * Scrolls the service invoice screen's nested scroll view back to its top-left corner each time it
 * runs.
 */
package app.listeners;

import com.gartetia.android.activities.SubmitServiceInvoiceActivity;

public final class ServiceInvoiceScrollRunnable implements Runnable {

    public final SubmitServiceInvoiceActivity activity;

    public ServiceInvoiceScrollRunnable(SubmitServiceInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nestedScrollView.scrollTo(0, 0);
    }
}
