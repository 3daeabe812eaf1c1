/*
 * Refresh listener with the same effect as StoreOptionListListener: each refresh only notifies the
 * activity's adapter that its data changed and fetches nothing.
 */
package app.listeners;

import com.gartetia.android.activities.StoreOptionListActivity;

import app.ui.RefreshListener;

public final class StoreOptionRefreshListener implements RefreshListener {

    public final StoreOptionListActivity activity;

    public StoreOptionRefreshListener(StoreOptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.adapter.notifyDataSetChanged();
    }

}
