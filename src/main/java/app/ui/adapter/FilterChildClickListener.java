package app.ui.adapter;

import android.view.View;

import app.bottomsheet.InvoiceStatusSheet;

import com.gartetia.android.model.TrackingStatus;

/**
 * A tap on a tracking status row checks that row alone and makes it the sheet's chosen status.
 */
public final class FilterChildClickListener implements View.OnClickListener {
    public final FilterChildAdapter adapter;
    public final int position;
    public final TrackingStatus item;

    public FilterChildClickListener(FilterChildAdapter adapter, int position, TrackingStatus item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        ((InvoiceStatusSheet) adapter.listener).invoice = item;
    }
}
