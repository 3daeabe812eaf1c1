/*
 * Sends images chosen or captured on the shop information screen on to cropping. A captured image
 * is cropped only when its media file is neither uploading nor failed; otherwise its error message
 * is shown. A selected image whose media file is busy shows the error message instead. When
 * cropType is 10, a selected image goes through a square UCrop session with a circular dimmed
 * layer and hidden bottom controls; every other image uses ImageCropper's standard crop.
 */
package app.listeners;

import android.net.Uri;

import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.model.MediaFile;
import com.yalantis.ucrop.UCrop;

import androidx.fragment.app.FragmentActivity;
import app.launch.ShopInfoPageHelper;
import app.launch.ImageCropper;
import app.launch.UiUtils;

public final class MyShopImagePickerCallback extends ShopInfoPageHelper {

    public final MyShopInformationActivity activity;

    public MyShopImagePickerCallback(MyShopInformationActivity activity, FragmentActivity fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final void onCapturedImageReady(Uri resultUri, MediaFile mediaFile) {
        // The activity is held as a FragmentActivity because that is the type ImageCropper and
        // showMessage are given here.
        FragmentActivity fragmentManager = this.activity;
        boolean canContinue = !mediaFile.uploading && !mediaFile.failed;
        if (!canContinue) {
            UiUtils.showMessage(fragmentManager, mediaFile.errorMessage);
        }
        if (canContinue) {
            ImageCropper.startCropForFragment(fragmentManager, resultUri);
        }
    }

    @Override
    public final void onImageSelected(Uri uri, MediaFile mediaFile) {
        if (mediaFile.isBusy()) {
            UiUtils.showMessage(activity.hostActivity, mediaFile.errorMessage);
            return;
        }
        if (activity.cropType == 10) {
            MyShopInformationActivity host = activity.hostActivity;
            // The crop writes its output to a new cache Uri, and UCrop delivers its result to the
            // host activity that started it.
            Uri destination = ImageCropper.createCacheUri();
            UCrop.Options options = ImageCropper.createCropOptions();
            options.setCircleDimmedLayer(true);
            options.setHideBottomControls(true);
            UCrop.of(uri, destination)
                    .withAspectRatio(1.0F, 1.0F)
                    .withOptions(options)
                    .start(host);
            return;
        }
        ImageCropper.startCropForFragment(activity.hostActivity, uri);
    }
}
