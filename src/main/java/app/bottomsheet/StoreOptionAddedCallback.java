/*
 * Called once a new store option value has been created. It marks that value selected, puts it
 * first in the owner's option value list and refreshes the adapter so it appears at the top.
 */
package app.bottomsheet;

import app.listener.OptionCreationCallback;
import app.network.StoreOptionsResponse;

import com.gartetia.android.model.OptionItem;

public final class StoreOptionAddedCallback implements OptionCreationCallback {

    public final StoreOptionValuesSheet owner;

    public StoreOptionAddedCallback(StoreOptionValuesSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onCreated(StoreOptionsResponse response) {
        OptionItem optionValue = response.getStoreOptionValue();

        StoreOptionValuesSheet sheet = owner;

        optionValue.selected = true;
        // Index 0 places the new value ahead of existing ones. This is the list from the owner's
        // option, which the adapter was also built from.
        sheet.option.getStoreOptionValues().add(0, optionValue);
        sheet.adapter.refresh();

    }

}
