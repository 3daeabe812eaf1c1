package app.listeners;

import android.net.Uri;
import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.model.MediaFile;

import app.launch.ImageResizer;
import app.launch.UiUtils;

import java.util.ArrayList;

/**
 * Uploads a resized certificate image when the shop is still below its media limit.
 */
public final class CertificateUploadListener implements ImageResizer.ImageLoadCallback {

    public final MyShopInformationActivity activity;

    public CertificateUploadListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess(Uri result) {
        int maxCount = activity.shopSettings.getConfig().getMaxMediaCount();
        ArrayList<MediaFile> list = activity.certificates;
        // The check uses the count before this upload, so at maxCount the image is rejected with a
        // message that includes the limit.
        if (list.size() < maxCount) {
            // With no certificates yet the empty placeholder stays shown and selected and the list
            // layout is disabled; otherwise the list is shown and enabled.
            if (list.isEmpty()) {
                UiUtils.setSelectedState(activity.emptyView, true);
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.certificatesView.setVisibility(View.GONE);
                UiUtils.setEnabledState(activity.certificatesLayout, false);
            } else {
                activity.certificatesView.setVisibility(View.VISIBLE);
                // The icon may be absent, so it is tinted only when present.
                if (activity.certificateIcon != null) {
                    activity.certificateIcon.setColorFilter(UiUtils.getColor(R.color.colorRedUltraLight));
                }
                activity.emptyView.setVisibility(View.GONE);
                UiUtils.setEnabledState(activity.certificatesLayout, true);
                UiUtils.setSelectedState(activity.emptyView, false);
            }
            activity.uploadHelper.startUpload(result, R.string.certificatesWithoutColon);
        } else {
            String message = String.format(UiUtils.getString(R.string.invalidMediaCountError), maxCount);
            UiUtils.showMessage(activity.activityContext, message);
        }
    }

    @Override
    public final void onFailure() {

    }
}
