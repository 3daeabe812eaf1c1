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
        // While uploading, the progress view replaces the icon and the image takes the primary
        // tint.
        activity.progressView.setVisibility(View.VISIBLE);
        activity.iconView.setVisibility(View.INVISIBLE);
        ImageView imageView = activity.imageHolder.imageView;
        // imageView may be null; the tint is then skipped.
        if (imageView != null) {
            imageView.setColorFilter(UiUtils.getColor(R.color.colorPrimary));
        }
        // The holder's loading and retry indicators stay hidden during upload.
        UiUtils.setLoadingVisible(activity.imageHolder.loadingView, false);
        UiUtils.setRetryVisible(activity.imageHolder.retryButton, false);
    }

    @Override
    public void onSelected(MediaFile file) {

    }

    @Override
    public void onCleared() {
        // On failure the icon returns and the image takes the lighter tint.
        activity.iconView.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.INVISIBLE);
        ImageView imageView = activity.imageHolder.imageView;
        if (imageView != null) {
            imageView.setColorFilter(UiUtils.getColor(R.color.colorPrimaryLight));
        }
    }
}
