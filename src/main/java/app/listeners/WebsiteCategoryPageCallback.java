/*
 * Activity-result launcher for WebsiteCategoryActivity: when the launched screen reports back
 * through onResultP, the categories are loaded again with the flag set to true, so the list is
 * fetched again after that screen returns.
 */
package app.listeners;

import com.gartetia.android.activities.BaseWebsiteFaqAndCategoryActivity;
import com.gartetia.android.activities.WebsiteCategoryActivity;

import app.launch.ActivityLauncher;

public final class WebsiteCategoryPageCallback extends ActivityLauncher {

    public final WebsiteCategoryActivity activity;

    public WebsiteCategoryPageCallback(WebsiteCategoryActivity activity, BaseWebsiteFaqAndCategoryActivity resultActivity) {
        super(resultActivity, null);
        this.activity = activity;
    }

    @Override
    public final void onResultP() {
        activity.loadCategories(true);
    }
}
