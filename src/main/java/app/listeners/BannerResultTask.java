/*
 * Applies a banner read from a returned result Intent to the website banners screen. It appends
 * the banner or replaces the entry being edited in the adapter's image list, then redraws the list
 * and shows the sort button only when there is more than one banner.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.launch.ActivityLauncher;

import com.gartetia.android.activities.WebsiteBannersActivity;
import com.gartetia.android.model.MediaFile;

public final class BannerResultTask extends ActivityLauncher {

    public final WebsiteBannersActivity activity;

    public BannerResultTask(WebsiteBannersActivity activity, androidx.fragment.app.FragmentActivity o2) {
        super(o2, null);
        this.activity = activity;
    }

    @Override
    public final void onResultF(Intent data) {
        MediaFile banner = (MediaFile) data.getParcelableExtra("banner");
        WebsiteBannersActivity activity = this.activity;
        // -1 means a new banner was added rather than an existing one edited
        if (activity.editingIndex == -1) {
            activity.bannersAdapter.images.add(banner);
        } else {
            // Here editingIndex has to be a valid position in images, or set throws.
            activity.bannersAdapter.images.set(activity.editingIndex, banner);
        }
        activity.bannersAdapter.notifyDataSetChanged();
        // With one banner the sort button is hidden; with two or more it is shown.
        if (activity.bannersAdapter.images.size() > 1) {
            activity.sortButton.setVisibility(View.VISIBLE);
        } else {
            activity.sortButton.setVisibility(View.GONE);
        }
        // Called after the list changes so the sort adapter checks its submit button against the
        // new list.
        activity.sortAdapter.updateSubmitVisibility();
    }
}
