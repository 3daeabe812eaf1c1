/*
 * Starts image capture or gallery picking through a FilePickerHelper2 built with the same activity
 * and fragment. Results come back through OwnerCallbackAdapter, which wraps this object. The four
 * on* hooks are empty and are meant to be overridden by subclasses.
 */
package app.launch;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

/**
 * Picks an image from the gallery or takes one with the camera.
 */
public class GalleryPicker extends FilePickerHelper {

    public final FragmentActivity activity;
    public final Fragment fragment;

    public GalleryPicker(FragmentActivity activity, Fragment fragment) {
        super();
        this.activity = activity;
        this.fragment = fragment;

        // The helper is built during construction. Both pick methods read this.helper, so it must
        // not be replaced with null.
        this.helper = new FilePickerHelper2(activity, fragment, new OwnerCallbackAdapter(this));
    }

    public FilePickerHelper2 helper;

    public final void pickFromCamera() {
        FilePickerHelper2 helper = this.helper;
        // The target Uri is stored on the helper as pendingUri as well as being passed to
        // imagePicker.
        Uri uri = helper.pendingUri = androidx.databinding.a_2.p(androidx.databinding.a_2.m());
        helper.imagePicker.launch(uri);
    }

    public final void pickFromGallery() {
        FilePickerHelper2 helper = this.helper;
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // multipleMode is cleared after launch() is called, not before it.
        helper.captureLauncher.launch(intent);
        helper.multipleMode = false;
    }

    /**
     * Receives a single picked image together with its MediaFile.
     */
    public void onImageSelected(Uri uri, MediaFile file) {
    }

    public void onCapturedImageReady(Uri uri, MediaFile file) {
    }

    public void onImagesSelected(ArrayList<MediaFile> selectedImages) {

    }

    public void onFilesSelected(ArrayList<MediaFile> selectedFiles) {

    }
}
