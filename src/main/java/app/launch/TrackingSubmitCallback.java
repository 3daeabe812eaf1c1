/*
 * Handles a change of the start date in the filter date picker. It stores the picked value as text
 * in deliveryDate, then gives the tracker the default entry's id, shows that entry's title,
 * updates the start date field and reveals the submit bar.
 */
package app.launch;

import android.view.View;

import com.gartetia.android.model.AccountingTimePeriod;

import accounting.ui.AccountingCallbacks;

public final class TrackingSubmitCallback implements DatePickerHelper.OnDateChangedListener {
    public final DeliveryDateTracker tracker;

    public TrackingSubmitCallback(DeliveryDateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onDateChanged(String date, String format, int amount) {
        // The int comes first, then format and date; arguments ("a", "b", 7) give "7/b/a".
        String uiTime = amount + "/" + format + "/" + date;
        this.tracker.deliveryDate = uiTime;
        AccountingTimePeriod currentPlan = DeliveryDateTracker.findDefaultEntry(this.tracker);
        this.tracker.entryType = currentPlan.getId();
        AccountingCallbacks callback = (AccountingCallbacks) this.tracker.listener;
        callback.fragment.fromDateText.setText(callback.fragment.filter.deliveryDate);
        callback.fragment.filterDateTitle.setText(currentPlan.getTitle());
        callback.fragment.filterSubmitLayout.setVisibility(View.VISIBLE);
    }
}
