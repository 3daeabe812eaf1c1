package app.listeners;

import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.activities.MyShopInformationActivity;
import app.launch.ImageLoader;
import app.launch.UploadPanel;
import app.launch.UiUtils;
import com.gartetia.android.model.MediaFile;

/**
 * Reacts to file uploads and to the Enamad validity check on the shop information screen.
 */
public final class MyShopInformationCallback2 implements UploadPanel.UploadPanelCallback {

    private final MyShopInformationActivity activity;

    public MyShopInformationCallback2(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(MediaFile mediaFile) {
        // The upload target is chosen by activity.mode. Any mode value not listed here ignores the
        // uploaded file.
        switch (activity.pickerType) {
            case 5: {
                // Besides showing the image, this hides the logo placeholder, switches to the edit
                // icon and marks the form changed.
                activity.logoImage = mediaFile;
                ImageLoader.load(activity.hostActivity, mediaFile.getUrl(), activity.shopLogoImage, null);
                activity.logoIndicator.setVisibility(View.GONE);
                activity.hasUnsavedChanges = true;
                activity.updateEditLogoIcon(false);
                break;
            }
            case 6: {
                activity.setSignImage(mediaFile);
                break;
            }
            case 62: {
                activity.setStampImage(mediaFile);
                break;
            }
            case 7: {
                // Inserting at index 0 puts the newest file first. The whole adapter is refreshed,
                // not just the one row.
                activity.licenseFiles.add(0, mediaFile);
                activity.licenseAdapter.notifyDataSetChanged();
                activity.licenseRecycler.scrollToPosition(0);
                break;
            }
        }
    }

    /**
     * The section loaders are shown by the resize listeners before the upload starts.
     */
    @Override
    public void onStarted() {
    }

    /**
     * Runs when an upload ends, successfully or not; the screen accepts new picks again.
     */
    @Override
    public void onCleared() {
        UiUtils.setVisible(activity.signLoader, false);
        UiUtils.setVisible(activity.stampLoader, false);
        UiUtils.setVisible(activity.licenseEmptyLoader, false);
    }
}
