package app.listeners;

import app.config.StoreConfigLoader;
import app.launch.UiUtils;
import com.gartetia.android.activities.WebsiteDomainActivity;
import com.gartetia.android.model.StoreConfig;

/**
 * Routes the store configuration result to WebsiteDomainActivity. Success passes the activity and
 * config to bindDomainData. An error hides the loader and closes the screen through
 * closeIfAttached unless the code is 403, and a failure always closes it.
 */
public final class WebsiteDomainCallback implements StoreConfigLoader.Callback
{

    public final WebsiteDomainActivity activity;

    public WebsiteDomainCallback(WebsiteDomainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(StoreConfig storeConfig)
    {
        WebsiteDomainActivity.bindDomainData(activity,
                storeConfig);

    }

    @Override
    public final void onError(int errorCode)
    {
        int requestCode = WebsiteDomainActivity.NO_REQUEST_CODE;

        UiUtils.showLoading(this.activity.getProgressView(), false);

        if (
                errorCode != 403
        )
        {

            this.activity.closeIfAttached();

        }

    }

    @Override
    public final void onFailure()
    {
        int requestCode = WebsiteDomainActivity.NO_REQUEST_CODE;

        // Unlike onError, this path closes the screen without hiding the loader first.
        this.activity.closeIfAttached();
    }
}
