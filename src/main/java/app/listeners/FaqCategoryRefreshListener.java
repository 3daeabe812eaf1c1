/*
 * Reloads the items of the website FAQ and category screen when a refresh is requested, leaving
 * all the work to onLoadItems.
 */
package app.listeners;

import app.launch.UiUtils;

import com.gartetia.android.activities.BaseWebsiteFaqAndCategoryActivity;

public final class FaqCategoryRefreshListener implements UiUtils.RefreshCallback {

    public final BaseWebsiteFaqAndCategoryActivity activity;

    public FaqCategoryRefreshListener(BaseWebsiteFaqAndCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.onLoadItems();
    }
}
