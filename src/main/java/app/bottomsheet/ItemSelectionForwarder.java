/*
 * Adapter click handler for TimePeriodSheet. It casts the clicked item to AccountingTimePeriod,
 * passes it to the sheet's listener and then closes the sheet. The sheet's listener must be set
 * before any click.
 */
package app.bottomsheet;

import com.gartetia.android.model.AccountingTimePeriod;

import app.ui.adapter.BaseItemAdapter;

public final class ItemSelectionForwarder implements BaseItemAdapter.OnObjectClickListener
{
    public final TimePeriodSheet sheet;

    public ItemSelectionForwarder(TimePeriodSheet timePeriodSheet) {
        this.sheet = timePeriodSheet;
    }

    @Override
    public final void onItemClick(Object obj) {
        AccountingTimePeriod accountingTimePeriod = (AccountingTimePeriod) obj;
        TimePeriodSheet timePeriodSheet = this.sheet;
        timePeriodSheet.listener.onItemClick(accountingTimePeriod);
        timePeriodSheet.dismiss();
    }
}
