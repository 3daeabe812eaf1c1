/*
 * Store option listener given to StoreOptionAdapter3; it only holds the StoreOptionListActivity
 * reference and adds no callbacks of its own.
 */
package app.listeners;

import com.gartetia.android.activities.StoreOptionListActivity;

import app.ui.adapter.StoreOptionAdapter3;

public final class StoreOptionListHolder implements StoreOptionAdapter3.StoreOptionListener {

    public final StoreOptionListActivity activity;

    public StoreOptionListHolder(StoreOptionListActivity activity) {
        this.activity = activity;
    }

}
