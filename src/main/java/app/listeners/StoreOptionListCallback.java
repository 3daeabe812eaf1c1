package app.listeners;

import com.gartetia.android.activities.StoreOptionListActivity;
import app.callbacks.StoreOptionListener;

/**
 * Holds the activity reference. It defines no methods of its own.
 */
public final class StoreOptionListCallback implements StoreOptionListener {
    public final StoreOptionListActivity activity;

    public StoreOptionListCallback(StoreOptionListActivity activity) {
        this.activity = activity;
    }
}
