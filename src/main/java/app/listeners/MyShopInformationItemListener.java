/*
 * Opens the image viewer for a tapped license image on the shop information screen, but only while
 * the upload helper's uploadEnabled flag is set; otherwise the tap does nothing.
 */
package app.listeners;

import android.content.Intent;

import app.launch.IntentLauncher;
import app.ui.adapter.ImageUploadAdapter;
import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

public final class MyShopInformationItemListener implements ImageUploadAdapter.OnImagePositionListener {
    public final MyShopInformationActivity activity;

    public MyShopInformationItemListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(int position) {
        ArrayList<MediaFile> mediaList = activity.licenseFiles;
        if (activity.uploadHelper.uploadEnabled) {
            // The whole license list and the tapped position go to the viewer. Type 13 is added as
            // an extra before launching through the activity's result launcher.
            Intent intent = IntentLauncher.createShowImagesIntent(
                    activity.hostActivity,
                    mediaList,
                    position,
                    true
            );
            intent.putExtra("type", 13);
            activity.shopInformationHandler.launch(intent);
        }
    }
}
