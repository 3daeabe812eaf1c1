/*
 * Casts a tapped bank row to Category, forwards it to the BankSheet's listener and then dismisses
 * the sheet, so a selection both reports and closes.
 */
package app.bottomsheet;

import app.ui.adapter.BaseItemAdapter;

import com.gartetia.android.model.Category;

public final class BankSelectionListener implements BaseItemAdapter.OnObjectClickListener {
    
    public final BankSheet sheet;
    
    public BankSelectionListener(BankSheet sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public final void onItemClick(Object data) {
        Category bank = (Category) data;
        this.sheet.listener.onItemClick(bank);
        this.sheet.dismiss();
    }
}
