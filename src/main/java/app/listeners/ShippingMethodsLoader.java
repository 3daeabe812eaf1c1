package app.listeners;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.ShippingMethodsActivity;

import app.launch.ActivityLauncher;
import app.launch.UiUtils;
import app.network.ApiFactory;

/**
 * Starts the add and edit shipping method screens; when one saves (request code 20) the list is
 * loaded again.
 */
public final class ShippingMethodsLoader extends ActivityLauncher {

    public final ShippingMethodsActivity activity;

    public ShippingMethodsLoader(ShippingMethodsActivity activity, FragmentActivity owner) {
        super(owner, null);
        this.activity = activity;
    }

    @Override
    public final void onResultI() {
        UiUtils.toggleLoading(UiUtils.getContentView(activity), true);
        UiUtils.enqueue(ApiFactory.getApi().getShippingMethodGroup(), new ShippingMethodsCallback2(activity), activity.context, true);
    }
}
