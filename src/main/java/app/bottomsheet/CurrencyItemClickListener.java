package app.bottomsheet;

import app.ui.adapter.BaseItemAdapter;

import com.gartetia.android.model.Category2;

/**
 * Row click of the currency sheet: hands the chosen currency to the sheet's listener, then closes
 * the sheet.
 */
public final class CurrencyItemClickListener implements BaseItemAdapter.OnObjectClickListener {
    public final CurrencyPickerSheet sheet;

    public CurrencyItemClickListener(CurrencyPickerSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onItemClick(Object obj) {
        Category2 currency = (Category2) obj;
        sheet.listener.onItemClick(currency);
        sheet.dismiss();
    }
}
