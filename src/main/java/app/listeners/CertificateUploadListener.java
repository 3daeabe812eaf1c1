/*
 * Handles an image picked for the shop's license certificates on the shop information screen. The
 * upload limit is read from the stored upload settings under "general". Below that limit, the
 * layout switches between the empty-state add area and the list of several files, and then the
 * upload starts. At or above the limit, an error naming the limit is shown and nothing is
 * uploaded. The start and failure callbacks do nothing.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.utils.MyApplication;
import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.model.MediaFile;

import app.launch.ImageResizer;
import app.launch.UiUtils;

import java.util.ArrayList;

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
        // The limit is read again on each picked image, straight from the DAO, so the stored
        // setting at that moment applies.
        int maxCount = AppDatabase.getInstance(MyApplication.appContext).uploadSettingsDao().getData("general").count;
        ArrayList<MediaFile> list = activity.licenseFiles;
        if (list.size() < maxCount) {
            // The list still holds only the files from before this upload. With maxCount 3 and no
            // files, the empty-state area is shown selected and the recycler is disabled; with 2
            // files, the list container is shown instead.
            if (list.isEmpty()) {
                UiUtils.setSelectedState(activity.addWhenEmptyLayout, true);
                activity.addWhenEmptyLayout.setVisibility(View.VISIBLE);
                activity.licenseMoreThanOneContainer.setVisibility(View.GONE);
                UiUtils.setEnabledState(activity.licenseRecycler, false);
            } else {
                activity.licenseMoreThanOneContainer.setVisibility(View.VISIBLE);
                if (activity.addLicenseButton != null) {
                    activity.addLicenseButton.setColorFilter(UiUtils.getColor(R.color.colorRedUltraLight));
                }
                activity.addWhenEmptyLayout.setVisibility(View.GONE);
                UiUtils.setEnabledState(activity.licenseRecycler, true);
                UiUtils.setSelectedState(activity.addWhenEmptyLayout, false);
            }
            activity.uploadHelper.startUpload(result, R.string.certificatesWithoutColon);
        } else {
            String message = String.format(UiUtils.getString(R.string.invalidMediaCountError), maxCount);
            UiUtils.showMessage(activity.hostActivity, message);
        }
    }

    @Override
    public final void onFailure() {

    }
}
