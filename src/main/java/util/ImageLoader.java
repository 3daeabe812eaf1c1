// The image loader under the name and argument order FinalWizardActivity uses (util.ImageLoader):
// it calls app.launch.ImageLoader.
package util;

import android.content.Context;
import android.widget.ImageView;

import app.ui.adapter.ImagePickCallback;

public final class ImageLoader {
    private ImageLoader() {
    }

    /** Loads the image at the address (type "URL") into the view. */
    public static void load(Context context, ImageView imageView, String url, String type, ImagePickCallback callback) {
        app.launch.ImageLoader.load(context, url, imageView, callback);
    }
}
