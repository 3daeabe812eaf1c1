/*
 * Starts the upload of the image picked as the shop logo through the shop information screen's
 * upload helper, passing the shop logo string resource; start and failure are ignored.
 */
package app.listeners;

import android.net.Uri;

import com.gartetia.android.R;
import com.gartetia.android.activities.MyShopInformationActivity;

import app.launch.ImageResizer;

public final class ShopLogoUploadListener implements ImageResizer.ImageLoadCallback {

    public final MyShopInformationActivity activity;

    public ShopLogoUploadListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Uri result) {
        activity.uploadHelper.startUpload(result, R.string.shopLogoWithoutColon);
    }

    @Override
    public final void onFailure() {
    }
}
