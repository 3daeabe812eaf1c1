/*
 * Launcher hook for the trending products screen. When onResultU fires, it shows the list loading
 * indicator and requests trending products, handing the reply to TrendingProductsCallback.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;

import app.launch.ActivityLauncher;
import app.launch.UiUtils;
import app.network.ApiFactory;

import com.gartetia.android.activities.TrendingProductsActivity;

public final class TrendingProductsTask extends ActivityLauncher {
    public final TrendingProductsActivity activity;

    public TrendingProductsTask(TrendingProductsActivity activity, FragmentActivity fm) {
        // The launcher is built on the given fragment activity with a null second argument.
        super(fm, null);
        this.activity = activity;
    }

    @Override
    public final void onResultU() {
        UiUtils.setListLoading(activity.rootView, true);
        UiUtils.callApi(ApiFactory.getApi().getTrendingProducts(), new TrendingProductsCallback(activity), activity.activity, false);
    }
}
