/*
 * Scrolls the stuff invoice submit screen's nested scroll view back to the top each time it runs.
 */
package app.listeners;

import com.gartetia.android.activities.SubmitStuffInvoiceActivity;

public final class SubmitInvoiceScrollRunnable implements Runnable {

    public final SubmitStuffInvoiceActivity activity;

    public SubmitInvoiceScrollRunnable(SubmitStuffInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.nestedScrollView.scrollTo(0, 0);
    }
}
