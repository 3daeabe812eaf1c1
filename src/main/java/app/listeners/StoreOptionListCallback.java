/*
 * Holds the store option list screen as a PriceValuesListener and adds no methods of its own.
 */
package app.listeners;

import com.gartetia.android.activities.StoreOptionListActivity;

public final class StoreOptionListCallback implements PriceValuesListener {
    public final StoreOptionListActivity activity;

    public StoreOptionListCallback(StoreOptionListActivity activity) {
        this.activity = activity;
    }
}
