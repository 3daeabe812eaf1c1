package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.launch.LaunchTask;

import com.gartetia.android.activities.UploadProductImagesActivity;

public final class UploadImagesTask extends LaunchTask {
    public final UploadProductImagesActivity activity;

    public UploadImagesTask(UploadProductImagesActivity activity, FragmentActivity fm) {
        super(fm, 1);
        this.activity = activity;
    }

    /**
     * Starts the upload held by the activity when the launch task fires.
     */
    @Override
    public final void onLaunch() {
        activity.imageUploader.startUpload();
    }
}
