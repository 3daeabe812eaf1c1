package app.listeners;

import app.launch.ExpireDateDialogController;
import app.launch.ExpireDateHolder;
import com.gartetia.android.activities.BaseAddInvoiceActivity;

public final class BaseAddInvoiceSettingsCallback implements ExpireDateHolder.ExpireDateListener
{
    public final BaseAddInvoiceActivity activity;

    public BaseAddInvoiceSettingsCallback(BaseAddInvoiceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onExpireButtonClick()
    {
        ExpireDateDialogController loader;
        loader = this.activity.expiryController.expireDialog;

        // Opens the expire time picker; its choice comes back to the two methods below.
        loader.showExpireDialog(false, this);

    }

    /**
     * Dismiss and cancel leave the limits unchanged.
     */
    public final void onDismiss()
    {
    }

    public final void onCancel()
    {
    }

    @Override
    public final void onValueChanged()
    {
        // Unlimited: zero amount and zero counts, with the exceed flag true.
        this.activity.expiryController.bindExpireDate(0L, false, true, 0, 0, 0);
    }

    @Override
    public final void onDateSelected(int days, int hours, int minutes)
    {
        BaseAddInvoiceActivity activity = this.activity;

        // Passes the invoice amount as the first argument, where BaseAddInvoiceCallback passes
        // store credit.
        activity.expiryController.bindExpireDate(activity.dateHelper.getTimeMillisOrNow() / 1000, false, false, days, hours, minutes);

    }
}
