/*
 * Starts uploading a resized image for the shop information screen. On success it shows the sign
 * loader and passes the image Uri to the upload helper with the signWithoutColon label. The start
 * and failure callbacks do nothing.
 */
package app.listeners;

import android.net.Uri;

import com.gartetia.android.R;
import com.gartetia.android.activities.MyShopInformationActivity;
import app.launch.ImageResizer;
import app.launch.UiUtils;

public final class MyShopUploadCallback implements ImageResizer.ImageLoadCallback {
    public final MyShopInformationActivity activity;

    public MyShopUploadCallback(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Uri uri) {
        MyShopInformationActivity activity = this.activity;
        // The loader is made visible before the upload begins, so it is already showing while the
        // upload runs.
        UiUtils.setVisible(activity.signLoader, true);
        activity.uploadHelper.startUpload(uri, R.string.signWithoutColon);
    }

    @Override
    public final void onFailure() {
    }
}
