/*
 * Applies image-picker results to MyShopInformationActivity. Each handler reads the "imageUploads"
 * serializable extra. For the sign and stamp results, a list that fails hasItems clears the image
 * with null. For the license result, a non-null list replaces licenseFiles in place through
 * licenseAdapter, and then the license section's visibility is updated.
 */
package app.listeners;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.launch.ActivityLauncher;
import app.launch.UiUtils;
import app.ui.adapter.ImageUploadAdapter;
import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

public final class ShopInformationHandler extends ActivityLauncher
{

    public final MyShopInformationActivity activity;

    public ShopInformationHandler(MyShopInformationActivity activity, FragmentActivity activityRef) {
        super(activityRef, null);
        this.activity = activity;
    }


    @Override
    public final void onFileSelected(Intent intent)
    {
        int requestCode = MyShopInformationActivity.DEFAULT_INDEX;

        ArrayList addedImages = (ArrayList) intent.getSerializableExtra("imageUploads");

        // Only the no-image case is handled here; a list with items leaves the sign image
        // unchanged.
        if (
                !UiUtils.hasItems(addedImages)
        )
        {
            this.activity.setSignImage(null);
        }

    }


    @Override
    public final void onCameraResult(Intent intent)
    {
        int requestCode = MyShopInformationActivity.DEFAULT_INDEX;

        ArrayList newLogoImage = (ArrayList) intent.getSerializableExtra("imageUploads");

        // Same rule as the sign image, applied to the stamp image.
        if (
                !UiUtils.hasItems(newLogoImage)
        )
        {
            this.activity.setStampImage(null);
        }
    }

    @Override
    public final void onResultY(Intent intent)
    {
        int requestCode = MyShopInformationActivity.DEFAULT_INDEX;

        ArrayList addedImages = (ArrayList) intent.getSerializableExtra("imageUploads");

        ImageUploadAdapter adapter = this.activity.licenseAdapter;

        ArrayList<MediaFile> imagesList = this.activity.licenseFiles;

        // A null extra keeps the old licenses; an empty list clears them, because clear runs
        // before the empty add.
        if (addedImages != null) {

            imagesList.clear();

            UiUtils.addAllAndNotify(adapter, imagesList, addedImages);

        }

        // Runs whether or not the list changed, so the section matches the current files.
        this.activity.updateLicenseVisibility();
    }
}
