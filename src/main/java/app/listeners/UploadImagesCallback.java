/*
 * Takes images chosen from the picker or the camera for the product-image upload screen. It checks
 * the new total against the screen's image limit, then adds copies to the image manager's items. A
 * copy is flagged cancelled when the activity finds its thumbnail too small, and the empty state
 * and adapter are refreshed after each addition. Multi-file and camera results set their thumbnail
 * uris first, then go through the same paths as picked images.
 */
package app.listeners;

import android.net.Uri;

import app.launch.ProductPageHelper;
import app.launch.MediaCountErrorView;
import com.gartetia.android.activities.UploadProductImagesActivity;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

public final class UploadImagesCallback extends ProductPageHelper {

    public final UploadProductImagesActivity activity;

    public UploadImagesCallback(UploadProductImagesActivity activity, androidx.fragment.app.FragmentActivity fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final void onImageSelected(Uri uri, MediaFile media) {
        UploadProductImagesActivity ac = activity;
        // The limit is checked on the count after adding: 4 existing images plus 1 checks 5.
        if (ac.submitHelper.checkLimit(ac.imageManager.items.size() + 1)) {
            MediaFile copy = UploadProductImagesActivity.copyImage(media);
            // An image that is too small is still added, only marked as cancelled.
            copy.cancelled = ac.isImageTooSmall(copy.thumbUri);
            ac.imageManager.items.add(copy);
            ac.imageManager.updateEmptyState();
            ac.imagesAdapter.notifyDataSetChanged();
            ac.imagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onImagesSelected(ArrayList<MediaFile> items) {
        UploadProductImagesActivity ac = activity;
        MediaCountErrorView limiter = ac.submitHelper;
        int currentCount = ac.imageManager.items.size();
        // The whole batch is accepted or refused at once: with 3 images and 2 picked, checkLimit
        // sees 5, and if it refuses, none of them is added.
        if (limiter.checkLimit(items.size() + currentCount)) {
            for (MediaFile media : items) {
                MediaFile copy = UploadProductImagesActivity.copyImage(media);
                copy.cancelled = ac.isImageTooSmall(copy.thumbUri);
                ac.imageManager.items.add(copy);
                ac.imageManager.updateEmptyState();
                ac.imagesAdapter.notifyDataSetChanged();
            }
        }
    }

    /** The picker's several-image result: each picked file is the thumbnail of its item. */
    @Override
    public final void onFilesSelected(ArrayList<MediaFile> items) {
        for (MediaFile media : items) {
            media.thumbUri = media.localUri;
        }
        onImagesSelected(items);
    }

    /** The camera's picture, as one picked image. */
    @Override
    public final void onCapturedImageReady(Uri uri, MediaFile media) {
        media.thumbUri = uri;
        onImageSelected(uri, media);
    }
}
