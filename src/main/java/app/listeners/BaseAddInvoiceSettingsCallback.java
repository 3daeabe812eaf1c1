package app.listeners;

import app.launch.InvoiceLimitDialog;
import app.launch.LimitLoadTask;
import app.launch.LimitLoader;
import com.gartetia.android.activities.BaseAddInvoiceActivity;

public final class BaseAddInvoiceSettingsCallback implements InvoiceLimitDialog.Listener
{
    public final BaseAddInvoiceActivity activity;

    public BaseAddInvoiceSettingsCallback(BaseAddInvoiceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onReload()
    {
        LimitLoader loader;
        loader = this.activity.limitHelper.loader;

        long update = this.activity.invoiceData.getAmount();

        // Reloads limits using the current invoice amount.
        loader.load(false, new LimitLoadTask(loader, update));

    }

    /**
     * Dismiss and cancel leave the limits unchanged.
     */
    @Override
    public final void onDismiss()
    {
    }

    @Override
    public final void onCancel()
    {
    }

    @Override
    public final void onUnlimitedSelected()
    {
        // Unlimited: zero amount and zero counts, with the exceed flag true.
        this.activity.limitHelper.update(0L, false, true, 0, 0, 0);
    }

    @Override
    public final void onLimitsSelected(int freePaidInvoices, int freeServiceInvoices, int fishStoreInvoices)
    {
        BaseAddInvoiceActivity activity = this.activity;

        // Passes the invoice amount as the first argument, where BaseAddInvoiceCallback passes
        // store credit.
        activity.limitHelper.update(activity.invoiceData.getAmount(), false, false, freePaidInvoices, freeServiceInvoices, fishStoreInvoices);

    }
}
