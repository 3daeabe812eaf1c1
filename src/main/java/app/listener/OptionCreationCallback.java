package app.listener;

import app.network.StoreOptionsResponse;

import callback.ItemAddedCallback;

/**
 * The values sheet's name for callback.ItemAddedCallback: a created value arrives in onCreated.
 */
public interface OptionCreationCallback extends ItemAddedCallback {

    @Override
    void onCreated(StoreOptionsResponse response);

    @Override
    default void onItemAdded(StoreOptionsResponse response) {
        onCreated(response);
    }
}
