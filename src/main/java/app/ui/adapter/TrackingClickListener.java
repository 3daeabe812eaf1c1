package app.ui.adapter;

import android.view.View;

import app.launch.ImageRequest;

/**
 * Tracking row of an invoice in the list: opens the tracking status picker of that invoice.
 */
public final class TrackingClickListener implements View.OnClickListener {
    public final ImageRequest request;

    public TrackingClickListener(ImageRequest request) {
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        request.showStatusPicker();
    }
}
