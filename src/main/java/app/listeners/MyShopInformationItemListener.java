package app.listeners;

import android.content.Intent;

import app.launch.IntentLauncher;
import app.ui.adapter.MediaAdapter;
import com.gartetia.android.activities.MyShopInformationActivity;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

public final class MyShopInformationItemListener implements MediaAdapter.OnMediaClickListener {
    public final MyShopInformationActivity activity;

    public MyShopInformationItemListener(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        ArrayList<MediaFile> mediaList = activity.mediaList;
        // Clicks open the image viewer only when media is editable; the full list and clicked
        // position are passed, with type 13.
        if (activity.mediaState.editable) {
            Intent intent = IntentLauncher.createShowImagesIntent(
                    activity.activityRef,
                    mediaList,
                    position,
                    true
            );
            intent.putExtra("type", 13);
            activity.activityLauncher.startActivity(intent);
        }
    }
}
