/*
 * Takes the store configuration from StoreConfigLoader and uses it to set the starting invoice
 * expiry in BaseAddInvoiceActivity. On success it reads the general setting's invoice expiration
 * string and derives an unlimited flag and three numeric parts from it. It passes these, with the
 * config's current timestamp, to the activity's expiryController, then copies the flag, days and
 * hours onto the activity. Every path hides the loader on the host's root view, and error and
 * failure also finish the static BaseAddInvoiceActivity.instance.
 */
package app.listeners;

import android.view.View;

import app.config.StoreConfigLoader;
import app.launch.UiUtils;
import com.gartetia.android.activities.BaseAddInvoiceActivity;
import com.gartetia.android.model.StoreConfig;

public final class BaseAddInvoiceCallback implements StoreConfigLoader.Callback
{
    public final BaseAddInvoiceActivity activity;

    public BaseAddInvoiceCallback(BaseAddInvoiceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onError(int errorCode)
    {
        // Every error code has the same result: the loader is hidden and the screen is closed.
        UiUtils.showLoading(UiUtils.getRootView(this.activity.host), false);

        BaseAddInvoiceActivity.instance.finish();
    }

    @Override
    public final void onSuccess(StoreConfig storeConfig)
    {
        boolean canInvoiceExceed;
        BaseAddInvoiceActivity amtXML;
        String invoices;

        amtXML = BaseAddInvoiceActivity.instance;

        invoices = storeConfig.getGeneralSetting().getInvoiceExpiration();

        if (
                (Boolean.valueOf(UiUtils.isNotEmpty(invoices)))
        )
        {
            // Only the exact string "unlimited" means no expiry; a null or empty expiry gives
            // false.
            canInvoiceExceed = (invoices.equals("unlimited"));

        }
        else
        {
            canInvoiceExceed = false;
        }

        // datePart is called on the raw expiration string with indexes 1, 2 and 3. bindExpireDate
        // takes the three results as days, hours and minutes, in that order.
        int freePaidInvoices = UiUtils.datePart(1, invoices);
        int freeServiceInvoices = UiUtils.datePart(2, invoices);
        int fishStoreInvoices = UiUtils.datePart(3, invoices);

        // The config's current timestamp becomes bindExpireDate's first argument.
        long forUseAnyCard = storeConfig.getNowTimestamp();

        // The minutes reach only expiryController. Only canInvoiceExceed, the days and the hours
        // are copied onto the activity fields below.
        this.activity.expiryController.bindExpireDate(forUseAnyCard, false, canInvoiceExceed, freePaidInvoices, freeServiceInvoices, fishStoreInvoices);

        this.activity.initialExpireUnlimited = canInvoiceExceed;
        this.activity.initialExpireDay = freePaidInvoices;
        this.activity.initialExpireHour = freeServiceInvoices;

        View result = UiUtils.getRootView(this.activity.host);
        UiUtils.showLoading(result, false);
    }

    @Override
    public final void onFailure()
    {
        UiUtils.showLoading(UiUtils.getRootView(this.activity.host), false);
        BaseAddInvoiceActivity.instance.finish();
    }
}
