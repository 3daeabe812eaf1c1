package app.listener;

import app.network.StoreOptionsResponse;

/**
 * Told about a created store option value (the colour dialog calls onCreated). The base of
 * callback.ItemAddedCallback and OptionCreationCallback, which name the same call differently.
 */
public interface StoreOptionValueListener {

    void onCreated(StoreOptionsResponse response);
}
