/*
 * Starts the uCrop image cropper with shared toolbar options and a destination file in the app
 * cache directory. The banner variant locks the crop to a 72:25 aspect ratio and hides the bottom
 * controls, while the fragment-activity variant allows any ratio. In both cases uCrop is started
 * from the activity passed in.
 */
package app.launch;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.activities.BaseAddOrEditBannerActivity;
import com.gartetia.android.utils.MyApplication;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public final class ImageCropper {
    public static UCrop.Options createCropOptions() {
        UCrop.Options options = new UCrop.Options();
        // An empty title leaves the toolbar without text. The tick and close icons replace uCrop's
        // default crop and cancel icons.
        options.setToolbarTitle("");
        options.setToolbarCropDrawable(R.drawable.ic_tick_white);
        options.setToolbarCancelDrawable(R.drawable.ic_close_white);
        return options;
    }

    public static Uri createCacheUri() {
        // Each call builds a file URI under the app cache directory, which uCrop uses as the
        // output location for the cropped image.
        return Uri.fromFile(new File(new File(MyApplication.appContext.getCacheDir(), ""), androidx.databinding.a_2.m()));
    }

    public static void startCropForActivity(BaseAddOrEditBannerActivity addOrEditBannerActivity, Uri sourceUri) {
        Uri destinationUri = createCacheUri();
        UCrop.Options options = createCropOptions();
        options.setHideBottomControls(true);
        UCrop.of(sourceUri, destinationUri).withAspectRatio(72.0f, 25.0f).withOptions(options).start(addOrEditBannerActivity);
    }

    public static void startCropForFragment(FragmentActivity fragmentActivity, Uri sourceUri) {
        Uri destinationUri = createCacheUri();
        UCrop.Options options = createCropOptions();
        UCrop.of(sourceUri, destinationUri).withOptions(options).start(fragmentActivity);
    }
}
