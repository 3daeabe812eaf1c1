/*
 * Takes the newly created store option value from the response, marks it selected, inserts it at
 * the head of the sheet's option list and refreshes the color adapter so it appears first.
 */
package app.bottomsheet;

import callback.ItemAddedCallback;
import app.network.StoreOptionsResponse;

import com.gartetia.android.model.OptionItem;

public final class AddItemCallback implements ItemAddedCallback {
    public final ColorOptionSheet sheet;
    public AddItemCallback(ColorOptionSheet sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public final void onItemAdded(StoreOptionsResponse response) {
        OptionItem storeOption = response.getStoreOptionValue();
        storeOption.selected = true;
        sheet.storeOption.getStoreOptionValues().add(0, storeOption);
        sheet.colorAdapter.notifyDataSetChanged();

    }
}
