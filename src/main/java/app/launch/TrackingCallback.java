/*
 * Handles a click on a predefined accounting time period in the list. It applies the chosen period
 * to the tracker, then copies the from and to dates, read from the fragment's filter, into the
 * date fields. It also shows the period's title and reveals the submit bar.
 */
package app.launch;

import android.view.View;

import com.gartetia.android.model.AccountingTimePeriod;

import accounting.ui.AccountingCallbacks;
import app.ui.adapter.BaseItemAdapter;

public final class TrackingCallback implements BaseItemAdapter.OnObjectClickListener {
    public final DeliveryDateTracker tracker;

    public TrackingCallback(DeliveryDateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onItemClick(Object obj) {
        AccountingTimePeriod paymentPlan = (AccountingTimePeriod) obj;
        this.tracker.applyEntry(paymentPlan);
        // The listener is cast to AccountingCallbacks, so the tracker must have been given one.
        AccountingCallbacks callback = (AccountingCallbacks) this.tracker.listener;
        DeliveryDateTracker filterRequest = callback.fragment.filter;
        callback.fragment.fromDateText.setText(filterRequest.deliveryDate);
        callback.fragment.toDateText.setText(filterRequest.deliveryTime);
        callback.fragment.filterDateTitle.setText(paymentPlan.getTitle());
        callback.fragment.filterSubmitLayout.setVisibility(View.VISIBLE);
    }
}
