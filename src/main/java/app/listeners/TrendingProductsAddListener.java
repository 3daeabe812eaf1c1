/*
 * Opens the add-trending-products screen when the add button is pressed. It builds the intent with
 * the "from" extra set to "trendingProduct" and launches it through the activity's trendingHelper.
 */
package app.listeners;

import android.content.Intent;

import com.gartetia.android.activities.AddTrendingProductsActivity;
import com.gartetia.android.activities.TrendingProductsActivity;
import app.launch.ActivityLauncher;
import app.launch.UiUtils;

public final class TrendingProductsAddListener implements UiUtils.AddTrendingListener {
    public final TrendingProductsActivity activity;

    public TrendingProductsAddListener(TrendingProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddProductClick() {
        TrendingProductsActivity activity = this.activity;
        TrendingProductsActivity self = activity.activity;
        ActivityLauncher launcher = activity.trendingHelper;
        Intent intent = new Intent(self, AddTrendingProductsActivity.class);
        // The "from" extra tells the opened screen which caller started it.
        intent.putExtra("from", "trendingProduct");
        launcher.launch(intent);
    }
}
