/*
 * Media permission request for the product image upload screen, created with the fragment activity
 * and the value 1. Once permission is granted, it opens the dialog through the screen's
 * tooltipAdapter.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.launch.MediaPermissionsProvider;

import com.gartetia.android.activities.UploadProductImagesActivity;

public final class UploadImagesTask extends MediaPermissionsProvider {
    public final UploadProductImagesActivity activity;

    public UploadImagesTask(UploadProductImagesActivity activity, FragmentActivity fm) {
        super(fm, 1);
        this.activity = activity;
    }

    @Override
    public final void onPermissionGranted() {
        activity.tooltipAdapter.showDialog();
    }
}
