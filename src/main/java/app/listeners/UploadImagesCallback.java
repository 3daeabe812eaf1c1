package app.listeners;

import android.net.Uri;

import app.launch.MediaPickerCallback;
import app.launch.UploadLimiter;
import com.gartetia.android.activities.UploadProductImagesActivity;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

public final class UploadImagesCallback extends MediaPickerCallback {

    public final UploadProductImagesActivity activity;

    public UploadImagesCallback(UploadProductImagesActivity activity, androidx.fragment.app.FragmentActivity fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final void onImageSelected(Uri uri, MediaFile media) {
        UploadProductImagesActivity ac = activity;
        // The single pick is added only if the list, with one more item, stays within the limit.
        if (ac.uploadLimiter.canAdd(ac.deleteDialog.mediaItems.size() + 1)) {
            MediaFile copy = UploadProductImagesActivity.copyMedia(media);
            // The cancelled flag comes from resolving the copy's thumbnail.
            copy.cancelled = ac.resolveUri(copy.thumbUri);
            ac.deleteDialog.mediaItems.add(copy);
            ac.deleteDialog.notifyChanged();
            ac.imagesAdapter.d();
            ac.imagesAdapter.d();
        }
    }

    @Override
    public final void onImagesSelected(ArrayList<MediaFile> items) {
        UploadProductImagesActivity ac = activity;
        UploadLimiter limiter = ac.uploadLimiter;
        int currentCount = ac.deleteDialog.mediaItems.size();
        // The whole batch is checked against the limit at once: if it does not fit, none of the
        // items is added.
        if (limiter.canAdd(items.size() + currentCount)) {
            for (MediaFile media : items) {
                MediaFile copy = UploadProductImagesActivity.copyMedia(media);
                copy.cancelled = ac.resolveUri(copy.thumbUri);
                ac.deleteDialog.mediaItems.add(copy);
                ac.deleteDialog.notifyChanged();
                ac.imagesAdapter.d();
            }
        }
    }
}
