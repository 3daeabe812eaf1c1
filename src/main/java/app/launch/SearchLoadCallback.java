/*
 * Connects a PostageCodeSheet to ImageRequest for one list position. Each action first stores the
 * code in shippingCode, then calls updateTrackingStatus with that code, the controller's read-only
 * flag and the sheet with its views.
 */
package app.launch;

import android.widget.TextView;

import app.bottomsheet.PostageCodeSheet;

import com.wang.avi.AVLoadingIndicatorView;

public final class SearchLoadCallback implements PostageCodeSheet.PostageCodeListener {
    public final ImageRequest owner;
    public final int position;

    public SearchLoadCallback(ImageRequest searchController, int position) {
        this.owner = searchController;
        this.position = position;
    }

    @Override
    public final void onCancelRequested(AVLoadingIndicatorView aVLoadingIndicatorView, TextView textView, PostageCodeSheet postageCodeSheet) {
        ImageRequest searchController = this.owner;
        // Cancelling clears the code and sends an empty string, always with the silent flag false.
        searchController.shippingCode = "";
        searchController.updateTrackingStatus(this.position, "", searchController.isReadOnly, postageCodeSheet, aVLoadingIndicatorView, textView, false, false);
    }

    @Override
    public final void onApplyRequested(String string, AVLoadingIndicatorView aVLoadingIndicatorView, TextView textView, PostageCodeSheet postageCodeSheet, boolean silent) {
        ImageRequest searchController = this.owner;
        searchController.shippingCode = string;
        // The silent flag from the sheet is passed through as the last argument.
        searchController.updateTrackingStatus(this.position, string, searchController.isReadOnly, postageCodeSheet, aVLoadingIndicatorView, textView, false, silent);
    }
}
