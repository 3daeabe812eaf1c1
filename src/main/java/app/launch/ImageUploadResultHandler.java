/*
 * Receives the images returned from the image viewer and puts them on a ReceiptUploadView, then
 * refreshes which of its layouts is shown.
 */
package app.launch;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

public final class ImageUploadResultHandler extends ActivityLauncher {
    public final ReceiptUploadView uploader;

    public ImageUploadResultHandler(ReceiptUploadView uv, FragmentActivity act) {
        super(act, null);
        uploader = uv;
    }

    @Override
    public final void onPhotoPicked(Intent data) {
        @SuppressWarnings("unchecked") ArrayList<MediaFile> newList = (ArrayList<MediaFile>) data.getSerializableExtra("imageUploads");
        ReceiptUploadView view = uploader;
        ArrayList<MediaFile> images = view.images;
        // The list is cleared before the returned images are added, so the result replaces the
        // current images instead of adding to them.
        images.clear();
        UiUtils.addAllAndNotify(view.fileUtils, images, newList);
        view.updateVisibility();
    }
}
