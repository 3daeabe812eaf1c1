package app.launch;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.MediaFile;

public final class UriAttachmentHandler extends PermissionChecker {

    public UriAttachmentHandler(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Success and error both start the crop on the given URI, and neither uses the MediaFile
     * argument.
     */
    @Override
    public void onImageReady(Uri sourceUri, MediaFile mediaFile) {
        ImageCropper.startCropForFragment(host, sourceUri);
    }

    @Override
    public void onImageError(Uri failedUri, MediaFile partialFile) {
        ImageCropper.startCropForFragment(host, failedUri);
    }
}
