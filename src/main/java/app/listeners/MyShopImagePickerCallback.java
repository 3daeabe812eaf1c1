package app.listeners;

import android.net.Uri;

import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.model.MediaFile;
import com.yalantis.ucrop.UCrop;

import androidx.fragment.app.FragmentActivity;
import app.launch.BaseImagePickerCallback;
import app.launch.ImagePickHelper;
import app.launch.UiUtils;

public final class MyShopImagePickerCallback extends BaseImagePickerCallback {

    public final MyShopInformationActivity activity;

    public MyShopImagePickerCallback(MyShopInformationActivity activity, FragmentActivity fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final void onCropResult(Uri resultUri, MediaFile mediaFile) {
        FragmentActivity fragmentManager = this.fragmentManager;
        // A file that is still uploading or has failed is not cropped. Its error message is shown
        // instead.
        boolean canContinue = !mediaFile.uploading && !mediaFile.failed;
        if (!canContinue) {
            UiUtils.showMessage(fragmentManager, mediaFile.errorMessage);
        }
        if (canContinue) {
            ImagePickHelper.startCrop(fragmentManager, resultUri);
        }
    }

    @Override
    public final void onPhotoSelected(Uri uri, MediaFile mediaFile) {
        // A busy file is rejected before any crop starts.
        if (mediaFile.isBusy()) {
            UiUtils.showMessage(activity.self, mediaFile.errorMessage);
            return;
        }
        // When cropMode is 10, the crop is square with a circular dimmed overlay and hidden bottom
        // controls. Any other mode uses the helper's default crop.
        if (activity.cropMode == 10) {
            MyShopInformationActivity host = activity.self;
            Uri destination = ImagePickHelper.createCropDestination();
            UCrop.Options options = ImagePickHelper.createCropOptions();
            options.setCircleDimmedLayer(true);
            options.setHideBottomControls(true);
            UCrop.of(uri, destination)
                    .withAspectRatio(1.0F, 1.0F)
                    .withOptions(options)
                    .start(host);
            return;
        }
        ImagePickHelper.startCrop(activity.self, uri);
    }
}
