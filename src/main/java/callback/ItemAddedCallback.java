package callback;

import app.listener.StoreOptionValueListener;
import app.network.StoreOptionsResponse;

/**
 * Told about a store option value that the add-value sheet created.
 */
public interface ItemAddedCallback extends StoreOptionValueListener {

    void onItemAdded(StoreOptionsResponse response);

    default void onValueAdded(StoreOptionsResponse response) {
        onItemAdded(response);
    }

    @Override
    default void onCreated(StoreOptionsResponse response) {
        onItemAdded(response);
    }
}
