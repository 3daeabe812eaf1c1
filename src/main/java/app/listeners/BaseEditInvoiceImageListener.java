/*
 * Switches the receipt upload panel on the invoice edit screen between an uploading state and an
 * idle state. onStarted shows the loader layout, hides the add button and tints the delete button
 * with the primary colour. onCleared shows the add button, hides the loader and applies the light
 * primary tint. Selecting a file does nothing here.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.launch.UploadPanel;
import app.launch.UiUtils;
import com.gartetia.android.R;
import com.gartetia.android.activities.BaseEditInvoiceActivity;
import com.gartetia.android.model.MediaFile;

public final class BaseEditInvoiceImageListener implements UploadPanel.UploadPanelCallback {
    public final BaseEditInvoiceActivity activity;

    public BaseEditInvoiceImageListener(BaseEditInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
        activity.receiptsHelper.loaderLayout.setVisibility(View.VISIBLE);
        activity.receiptsHelper.addButton.setVisibility(View.INVISIBLE);
        ImageView imageView = activity.receiptsHelper.deleteButton;
        // The delete button may be absent, so its tint is applied only when the view exists.
        if (imageView != null) {
            imageView.setColorFilter(UiUtils.getColor(R.color.colorPrimary));
        }
        // The list's loading indicator stays hidden during upload.
        UiUtils.setLoadingVisible(activity.receiptsHelper.loader, false);
    }

    @Override
    public void onSelected(MediaFile file) {

    }

    @Override
    public void onCleared() {
        activity.receiptsHelper.addButton.setVisibility(View.VISIBLE);
        activity.receiptsHelper.loaderLayout.setVisibility(View.INVISIBLE);
        ImageView imageView = activity.receiptsHelper.deleteButton;
        if (imageView != null) {
            imageView.setColorFilter(UiUtils.getColor(R.color.colorPrimaryLight));
        }
    }
}
