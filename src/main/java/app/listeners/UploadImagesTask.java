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

    /**
     * Opens the image picker once the media permission is granted.
     */
    @Override
    public final void onPermissionGranted() {
        activity.tooltipAdapter.showDialog();
    }
}
