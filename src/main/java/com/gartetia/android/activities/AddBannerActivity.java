/*
 * Adds a banner, building on the shared banner form: the base class supplies imageUri, the link
 * field, the frames, sizeHelper and finishWithBanner. This class keeps the cropped copy of the
 * chosen image in imageUri2. It opens with the add-link and choose-image frames shown. On submit
 * it packs the original image as thumbUri, the crop as localUri and the typed link into one
 * MediaFile, then passes it to finishWithBanner.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import app.launch.FilePickerHelper;
import app.launch.ImageCropper;
import app.launch.IntentLauncher;
import app.launch.UiUtils;

import java.util.ArrayList;
import java.util.Random;

public class AddBannerActivity extends BaseAddOrEditBannerActivity {
    /**
     * Result of the last crop; null until a crop finishes and reset to null by removeImage.
     */
    public Uri imageUri2;

    @Override
    public final boolean isLinkRequired() {
        if (imageUri != null) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean shouldConfirmExit() {
        if (!getLinkText().isEmpty()) {
            return true;
        }
        return isLinkRequired();
    }

    @Override
    public final void onCropClick() {
        ImageCropper.startCropForActivity(activity, imageUri);
    }

    @Override
    public final void removeImage() {
        super.removeImage();
        imageUri2 = null;
    }

    @Override
    public final void onImageCropped(Uri resultUri) {
        showImage(resultUri);
        imageUri2 = resultUri;
    }

    @Override
    public final void onImageClick() {
        MediaFile mediaFile = new MediaFile();
        mediaFile.thumbUri = imageUri;
        mediaFile.localUri = imageUri2;
        ArrayList<MediaFile> mediaFiles = new ArrayList<>();
        mediaFiles.add(mediaFile);
        Intent intent2 =
                IntentLauncher.createShowImagesIntent(activity, mediaFiles, 0, false);
        intent2.putExtra("type", 0);
        startActivity(intent2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UiUtils.setupToolbar(activity, null, UiUtils.getResString(R.string.addWebsiteBanner), 0, true);

        editLinkFrame.setVisibility(View.GONE);
        addLinkFrame.setVisibility(View.VISIBLE);
        selectedImageFrame.setVisibility(View.GONE);
        chooseImageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSubmitClick() {
        Uri pdfUri = imageUri;
        // The attachment is built from the original image URI, and the returned MediaFile is then
        // filled with both URIs and the link.
        MediaFile mediaFile =
            sizeHelper.validateAttachment(pdfUri, FilePickerHelper.createAttachment(pdfUri));
        mediaFile.thumbUri = imageUri;
        mediaFile.localUri = imageUri2;
        String mLink = getLinkText();
        mediaFile.setLink(mLink);
        mediaFile.sizeBytes = new Random().nextInt();
        finishWithBanner(mediaFile);
    }
}
