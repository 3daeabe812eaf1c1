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
     * Dismiss and cancel leave the expiry unchanged.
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
        // Unlimited: no date and zero days, hours and minutes, with the unlimited flag true.
        this.activity.expiryController.bindExpireDate(0L, false, true, 0, 0, 0);
    }

    @Override
    public final void onDateSelected(int days, int hours, int minutes)
    {
        BaseAddInvoiceActivity activity = this.activity;

        // Passes the invoice's date (seconds) as the first argument, where BaseAddInvoiceCallback passes
        // the server's time.
        activity.expiryController.bindExpireDate(activity.dateHelper.getTimeMillisOrNow() / 1000, false, false, days, hours, minutes);

    }
}
