/*
 * Handles a tap on an upload row's crop control, acting only when the media file has no 250
 * thumbnail URL. It reaches the upload activity through the adapter's listener, which must be an
 * UploadProductImagesListener. It stores the tapped row position on that activity, then launches
 * uCrop from the file's thumbUri into a new cache URI with a square aspect ratio.
 */
package app.ui.adapter;

import android.net.Uri;
import android.view.View;

import com.gartetia.android.activities.UploadProductImagesActivity;
import com.gartetia.android.model.MediaFile;
import com.yalantis.ucrop.UCrop;

import app.launch.ImageCropper;
import app.launch.UiUtils;
import app.listeners.UploadProductImagesListener;

public final class ImageCropClickListener implements View.OnClickListener {

    public final UploadImageAdapter adapter;
    public final MediaFile mediaFile;
    public final UploadImageAdapter.UploadImageViewHolder holder;

    public ImageCropClickListener(UploadImageAdapter adapter, MediaFile mediaFile, UploadImageAdapter.UploadImageViewHolder holder) {
        this.adapter = adapter;
        this.mediaFile = mediaFile;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        // check for image url be empty or notEmpty
        if (!UiUtils.isNotEmpty(mediaFile.getThumb250Url())) {

            // get adapter listener
            UploadImageAdapter.UploadImageListener listener = adapter.listener;

            // get click item position
            int position = holder.getAdapterPosition();

            // This cast throws ClassCastException if the adapter was given any other
            // UploadImageListener implementation.
            UploadProductImagesActivity activity = ((UploadProductImagesListener) listener).activity;

            // save position to use in image chooser
            activity.selectedIndex = position;

            UploadProductImagesActivity context = activity.self;

            // source and destination of the crop
            Uri sourceUri = mediaFile.thumbUri;
            // The cropped result goes to a fresh cache URI, so the source thumbUri is left
            // unchanged.
            Uri destinationUri = ImageCropper.createCacheUri();

            UCrop.Options options = ImageCropper.createCropOptions();
            // hide bottom controller
            options.setHideBottomControls(true);

            // crop image into 1/1
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1, 1)
                    .withOptions(options)
                    .start(context);
        }
    }
}
