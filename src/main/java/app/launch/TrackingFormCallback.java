/*
 * Handles a change of the end date in the filter date picker. It stores the picked value as text
 * in deliveryTime, then gives the tracker the default entry's id, shows that entry's title,
 * updates the end date field and reveals the submit bar.
 */
package app.launch;

import android.view.View;

import com.gartetia.android.model.AccountingTimePeriod;

import accounting.ui.AccountingCallbacks;

public final class TrackingFormCallback implements DatePickerHelper.OnDateChangedListener {
    public final DeliveryDateTracker tracker;

    public TrackingFormCallback(DeliveryDateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onDateChanged(String str, String str2, int i) {
        // The int comes first, then the second and first strings; arguments ("a", "b", 7) give
        // "7/b/a".
        String uiTime = i + "/" + str2 + "/" + str;
        this.tracker.deliveryTime = uiTime;
        AccountingTimePeriod plan = DeliveryDateTracker.findDefaultEntry(this.tracker);
        this.tracker.entryType = plan.getId();
        AccountingCallbacks callback = (AccountingCallbacks) this.tracker.listener;
        callback.fragment.toDateText.setText(callback.fragment.filter.deliveryTime);
        callback.fragment.filterDateTitle.setText(plan.getTitle());
        callback.fragment.filterSubmitLayout.setVisibility(View.VISIBLE);
    }
}
