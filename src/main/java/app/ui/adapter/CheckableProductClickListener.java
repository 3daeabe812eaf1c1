/*
 * Toggles a city row's selection on each tap, keeping three things in step: the row's checkbox,
 * the city's isSelected flag and the destination sheet's selectedCityItems list. After each change
 * it calls onSelectionChanged on the sheet. The sheet is reached by casting the adapter's listener
 * to OptionCallback, so the adapter must be built with that callback or the cast throws.
 */
package app.ui.adapter;

import android.view.View;

import com.gartetia.android.model.City;

import app.bottomsheet.CityDestinationSheet;
import app.bottomsheet.OptionCallback;

public final class CheckableProductClickListener implements View.OnClickListener {

    public final ProductSelectionAdapter adapter;
    public final City product;
    public final ProductSelectionAdapter.ProductSelectionViewHolder holder;

    public CheckableProductClickListener(ProductSelectionAdapter adapter, City product, ProductSelectionAdapter.ProductSelectionViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by the model flag, not the checkbox, so the flag is the source of
        // truth for the toggle.
        if (product.isSelected) {
            holder.selectedCheckBox.setChecked(false);
            OptionCallback listener = (OptionCallback) adapter.listener;
            product.isSelected = false;
            CityDestinationSheet sheet = listener.sheet;
            sheet.selectedCityItems.remove(product);
            sheet.onSelectionChanged();
            // Has-selection is cleared only when removing the last selected city, while every add
            // sets it again.
            if (sheet.selectedCityItems.isEmpty()) {
                sheet.setHasSelection(false);
            }
        } else {
            holder.selectedCheckBox.setChecked(true);
            OptionCallback listener = (OptionCallback) adapter.listener;
            product.isSelected = true;
            CityDestinationSheet sheet = listener.sheet;
            sheet.selectedCityItems.add(product);
            sheet.onSelectionChanged();
            sheet.setHasSelection(true);
        }
    }
}
