/*
 * BindingFactory subclass that sends both picked images and picked files to
 * ImageUploadController2.addImages for its parent controller, so both selection paths are handled
 * the same way.
 */
package app.launch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

public final class ProductImageCallback extends BindingFactory {

    public final ImageUploadController2 parent;

    public ProductImageCallback(ImageUploadController2 parent, FragmentActivity activity, Fragment fragment) {
        super(activity, fragment);
        this.parent = parent;
    }

    @Override
    public final void onImagesSelected(ArrayList<MediaFile> items) {
        ImageUploadController2.addImages(parent, items);
    }

    @Override
    public final void onFilesSelected(ArrayList<MediaFile> items) {
        ImageUploadController2.addImages(parent, items);
    }
}
