/*
 * Manages an invoice's tracking status and postage code UI inside a parent view. The constructor
 * looks up the status and postage views. showStatusPicker opens a bottom sheet of statuses, and
 * picking a different status opens a TrackingStatusDialog. That dialog's StatusDialogListener
 * calls back into updateTrackingStatus, which sends the change to the API and reports through
 * TrackingLoadCallback. The dialog, the postage invoice and the current status are fields shared
 * between these steps and the listener classes.
 */
package app.launch;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.model.Invoice;
import com.gartetia.android.model.TrackingStatus;
import com.gartetia.android.utils.MyApplication;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.InvoiceStatusSheet;
import app.bottomsheet.PostageCodeSheet;
import app.callbacks.ItemSelectCallback;
import app.network.ApiFactory;
import ui.dialog.TrackingStatusDialog;

public final class ImageRequest {
    /**
     * When true, showPostageCode leaves the layout untouched, and StatusDialogListener passes this
     * value as skipDialog to updateTrackingStatus.
     */
    public final boolean isReadOnly;
    public TextView trackingStatusText;
    public final FragmentActivity activity;
    public LinearLayout trackingStatusLayout;
    /**
     * Invoice handed to the status sheet; StatusDialogListener reads its tracking post code
     * without a null check when status 3 is confirmed.
     */
    public Invoice postage;
    /**
     * Status confirmation dialog currently shown, or null. updateDialogState and
     * StatusDialogListener read it.
     */
    public TrackingStatusDialog dialog;
    public LinearLayout addPostageLayout;
    public LinearLayout successPostageLayout;
    public LinearLayout postageCodeLayout;
    public String shippingCode;
    /**
     * Id sent with every status update request.
     */
    public final int trackingStatusId;
    /**
     * Current status. Picking a status equal to it opens no dialog.
     */
    public Integer trackingStatus;
    public PostageListener postageListener;
    public TextView shippingCodeText;

    public ImageRequest(View parentView, FragmentActivity activity, boolean readOnly, int trackingStatusId, Integer trackingStatus) {
        this.activity = activity;
        this.isReadOnly = readOnly;
        this.trackingStatusId = trackingStatusId;
        this.trackingStatus = trackingStatus;
        // With no parent view, only the passed values are kept and every view field stays null.
        if (parentView == null) {
            return;
        }
        trackingStatusLayout = (LinearLayout) parentView.findViewById(R.id.li_tracking_status);
        postageCodeLayout = (LinearLayout) parentView.findViewById(R.id.li_postage_code);
        shippingCodeText = (TextView) parentView.findViewById(R.id.txt_shipping_code);
        trackingStatusText = (TextView) parentView.findViewById(R.id.txt_tracking_status);
        successPostageLayout = (LinearLayout) parentView.findViewById(R.id.li_success_postage_code);
        addPostageLayout = (LinearLayout) parentView.findViewById(R.id.li_add_postage_code);
    }

    /**
     * Swaps visibility between a text label and a loading indicator. INVISIBLE rather than GONE
     * keeps the hidden view's space, so the layout does not shift. Nothing happens if either view
     * is null, as when StatusDialogListener passes neither.
     */
    public static void toggleLoading(AVLoadingIndicatorView view, TextView textView, boolean show) {
        if (textView != null && view != null) {
            if (show) {
                textView.setVisibility(View.INVISIBLE);
                view.setVisibility(View.VISIBLE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends a status change for trackingStatusId and hands the response to TrackingLoadCallback,
     * along with every display option. For example, status 5 with code "A1" still sends null. The
     * final enqueue argument is the inverse of skipDialog.
     */
    public final void updateTrackingStatus(int status, String shippingCode, boolean skipDialog,
                              PostageCodeSheet callback,
                              AVLoadingIndicatorView loadingView, TextView statusText,
                              boolean showLoading, boolean closeWithoutChange) {
        // With showLoading false, this shows the dialog's content and hides its progress view
        // before the request is queued. With showLoading true, the dialog is left alone.
        updateDialogState(true, showLoading);
        toggleLoading(loadingView, statusText, true);
        // only the "posted" status (3) carries a shipping code
        UiUtils.enqueue(status == 3
                        ? ApiFactory.getApi().updateInvoiceTrackingStatus(trackingStatusId, status, shippingCode)
                        : ApiFactory.getApi().updateInvoiceTrackingStatus(trackingStatusId, status, null),
                new TrackingLoadCallback(this, skipDialog, showLoading,
                        loadingView, statusText, closeWithoutChange, status, callback),
                this.activity, !skipDialog);
    }

    /**
     * Opens InvoiceStatusSheet with a localized title, the current status and the postage invoice
     * as arguments. The user's choice arrives in the callback below.
     */
    public final void showStatusPicker() {
        Invoice postage = this.postage;
        Integer status = this.trackingStatus;

        ItemSelectCallback callback = new ItemSelectCallback() {
            @Override
            public final void onItemSelected(Parcelable obj) {
                TrackingStatus selectedStatus = (TrackingStatus) obj;
                // A different status opens a confirmation dialog for it, kept in the dialog field
                // so that later steps can reach and dismiss it.
                if (selectedStatus.getId() != ImageRequest.this.trackingStatus) {
                    int selectedStatusId = selectedStatus.getId();
                    // Stops here if UiUtils.isActivityAlive reports the activity unusable, so no
                    // dialog is attached to it.
                    if (!UiUtils.isActivityAlive(ImageRequest.this.activity)) {
                        return;
                    }
                    ImageRequest.this.dialog =
                            new TrackingStatusDialog(ImageRequest.this.activity, selectedStatusId, new StatusDialogListener(ImageRequest.this, selectedStatusId));
                    ImageRequest.this.dialog.show();
                }
            }
        };

        InvoiceStatusSheet sheet = new InvoiceStatusSheet();
        if (status != null) {
            status = status.intValue();
        }
        Bundle args = new Bundle();
        args.putString("title", MyApplication.appContext.getString(R.string.orderStatus));
        args.putInt("trackingStatusId", status);
        args.putParcelable("invoice", postage);
        sheet.presenter = callback;
        sheet.setArguments(args);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    public final void showPostageCode(boolean show) {
        if (!this.isReadOnly) {
            if (show) {
                postageCodeLayout.setVisibility(View.VISIBLE);
                // In editable mode this shows the postage row with the current shippingCode, or
                // hides it with GONE. In read-only mode nothing changes.
                shippingCodeText.setText(shippingCode);
                return;
            }
            postageCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the open status dialog between its content and its progress view. It does nothing
     * if skipUi is true or if the dialog, its content or its progress view is missing. dismiss
     * true shows the content and hides the progress view; false shows the progress view, hides the
     * content and then dismisses the dialog.
     */
    public final void updateDialogState(boolean dismiss, boolean skipUi) {
        if (!skipUi && dialog != null && dialog.contentView != null) {
            View view = dialog.progressView;
            if (view != null) {
                if (dismiss) {
                    view.setVisibility(View.GONE);
                    dialog.contentView.setVisibility(View.VISIBLE);
                    return;
                }
                view.setVisibility(View.VISIBLE);
                dialog.contentView.setVisibility(View.GONE);
                dialog.dismiss();
            }
        }
    }

    public interface PostageListener {
        void onSelected(Invoice invoice);
    }
}
