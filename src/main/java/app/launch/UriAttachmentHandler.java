/*
 * Sends every picked or captured image URI straight to ImageCropper.startCropForFragment with the
 * stored activity. Both callbacks ignore the MediaFile argument they receive.
 */
package app.launch;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.MediaFile;

public final class UriAttachmentHandler extends PermissionChecker {

    public UriAttachmentHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void onImageSelected(Uri sourceUri, MediaFile mediaFile) {
        ImageCropper.startCropForFragment(activity, sourceUri);
    }

    @Override
    public void onCapturedImageReady(Uri failedUri, MediaFile partialFile) {
        ImageCropper.startCropForFragment(activity, failedUri);
    }
}
