/*
 * Text watcher for the sheet's price field. Only afterTextChanged acts: it calls updatePrice on
 * the owning sheet, so the price display follows each edit.
 */
package app.bottomsheet;

import android.text.Editable;
import android.text.TextWatcher;

public final class ProductModelSheetWatcher implements TextWatcher {


    private final ProductModelSheet owner;

    public ProductModelSheetWatcher(ProductModelSheet sheet) {
        owner = sheet;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.updatePrice();
    }
}
