/*
 * Edits one banner image and its link. The edits go to a copy, banner, while originalBanner keeps
 * the starting state, and shouldConfirmExit compares the two. getBannerSource decides what is
 * shown and whether a link is required: the optimized URL string if one exists, else localUri,
 * else thumbUri. Submit stores the typed link and returns the banner through finishWithBanner.
 */
package com.gartetia.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;


import app.launch.ImageCropper;
import app.launch.ImageLoader;
import app.launch.IntentLauncher;
import app.launch.UiUtils;
import app.listeners.BannerValidator;
import app.listeners.EditBannerTextWatcher;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;
import java.util.Random;

public class EditBannerActivity extends BaseAddOrEditBannerActivity {

    /**
     * Working copy that all edits change; it is handed back on submit.
     */
    public MediaFile banner;
    /**
     * Starting state kept for the unsaved-changes comparison in shouldConfirmExit.
     */
    public MediaFile originalBanner;
    public BannerValidator linkValidator;

    @Override
    public final boolean shouldConfirmExit() {
        // Both sides are copied again before being passed to UiUtils.hasChanged.
        return UiUtils.hasChanged(UiUtils.copyMediaFile(banner), UiUtils.copyMediaFile(originalBanner));
    }

    @Override
    public final boolean isLinkRequired() {
        // A link is required only while the banner has some image source; after removeImage, none
        // is required.
        return getBannerSource() != null;
    }

    @Override
    public final void onCropClick() {
        ImageCropper.startCropForActivity(activity, banner.thumbUri);
    }

    @Override
    public final void removeImage() {
        super.removeImage();
        // Clearing every URL and Uri makes getBannerSource return null. Trace: optimizedUrl is
        // null, so hasText fails; getUri then finds localUri null and returns thumbUri, which is
        // also null.
        banner.thumbUri = null;
        banner.localUri = null;
        banner.setUrl(null);
        banner.setOptimizedUrl(null);
        banner.setThumb250Url(null);
        banner.setThumb500Url(null);
        cropImageFrame.setVisibility(View.GONE);
    }

    @Override
    public final void showLinkEditor() {
        super.showLinkEditor();
        linkInput.setText(banner.getLink());
    }

    @Override
    public final void onImageCropped(Uri uri) {
        showImage(uri);
        // The cropped image is stored as localUri, which getUri prefers over thumbUri.
        banner.localUri = uri;
    }

    @Override
    public final void onBannerUpdated(Uri localUri, MediaFile image) {
        // All old sources are wiped first, so the new local Uri, stored as thumbUri, becomes the
        // only source left.
        banner.thumbUri = null;
        banner.localUri = null;
        banner.setUrl(null);
        banner.setOptimizedUrl(null);
        banner.setThumb250Url(null);
        banner.setThumb500Url(null);
        banner.thumbUri = localUri;
        banner.sizeBytes = image.sizeBytes;
    }

    @Override
    public final void onImageClick() {
        if (banner != null) {
            // The viewer receives a one-item list starting at index 0, with "type" set to 0.
            ArrayList<MediaFile> list = new ArrayList<>();
            list.add(banner);
            Intent intent = IntentLauncher.createShowImagesIntent(activity, list, 0, false);
            intent.putExtra("type", 0);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.setupToolbar(activity, null, UiUtils.getString(R.string.editWebsiteBanner), 0, true);

        // banner and originalBanner are separate copies of the same extra, so edits to banner
        // leave originalBanner unchanged. thumbUri and localUri are then copied onto both
        // explicitly when present.
        banner = UiUtils.copyMediaFile(getBanner());
        originalBanner = UiUtils.copyMediaFile(getBanner());
        MediaFile extraBanner = getBanner();

        if (extraBanner.thumbUri != null) {
            originalBanner.thumbUri = extraBanner.thumbUri;
            banner.thumbUri = extraBanner.thumbUri;
        }
        if (extraBanner.localUri != null) {
            originalBanner.localUri = extraBanner.localUri;
            banner.localUri = extraBanner.localUri;
        }

        linkValidator = new BannerValidator(this);
        linkInput.addTextChangedListener(new EditBannerTextWatcher(this));

        selectedImageFrame.setVisibility(View.VISIBLE);
        chooseImageLayout.setVisibility(View.GONE);

        // Typed as Comparable because getBannerSource returns either a String URL or a Uri.
        Comparable imageSource = getBannerSource();

        // The image is loaded only when a source exists: a String goes through loadImage and a Uri
        // through loadUri.
        if (isLinkRequired()) {
            if (imageSource instanceof String) {
                String url = (String) imageSource;
                ImageLoader.loadImage(activity, url, bannerImage, null);
            } else {
                Uri uri = (Uri) imageSource;
                ImageLoader.loadUri(activity, uri, bannerImage, null);
            }
        }

        String link = banner.getLink();
        linkText.setText(link);
        linkInput.setText(link);

        // With a non-empty link, the edit-link frame is shown; otherwise the add-link frame is
        // shown.
        if (UiUtils.hasText(link)) {
            editLinkFrame.setVisibility(View.VISIBLE);
            addLinkFrame.setVisibility(View.GONE);
        } else {
            editLinkFrame.setVisibility(View.GONE);
            addLinkFrame.setVisibility(View.VISIBLE);
        }

        // Cropping is offered only for Uri sources (local images), not for a remote optimized URL.
        if (getBannerSource() != null && getBannerSource() instanceof Uri) {
            this.cropImageFrame.setVisibility(View.VISIBLE);
        } else {
            this.cropImageFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSubmitClick() {
        banner.setLink(getLinkText());
        banner.sizeBytes = new Random().nextInt();

        finishWithBanner(banner);
    }

    public final Comparable getBannerSource() {
        if (UiUtils.hasText(banner.getOptimizedUrl())) {
            return banner.getOptimizedUrl();
        } else {
            return getUri();
        }
    }

    private Uri getUri() {
        // A null banner yields no source instead of throwing.
        if (banner == null) return null;

        if (banner.localUri != null) {
            return banner.localUri;
        }
        return banner.thumbUri;
    }
}
