package app.bottomsheet;

import app.launch.UiUtils;
import app.listener.ApiCallback;
import app.network.StoreOptionsResponse;

/**
 * Result of saving a new colour value from AddStoreOptionColorDialog: the loading view goes off on
 * every outcome; a saved value goes to the dialog's presenter and the dialog closes.
 */
public final class StoreOptionColorSaveCallback implements ApiCallback {
    public final AddStoreOptionColorDialog owner;

    public StoreOptionColorSaveCallback(AddStoreOptionColorDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        UiUtils.setLoading(this.owner.rootView, false);
    }

    @Override
    public final void onError(int i, String str) {
        UiUtils.setLoading(this.owner.rootView, false);
    }

    @Override
    public final void onSuccess(Object obj) {
        UiUtils.setLoading(this.owner.rootView, false);
        this.owner.presenter.onCreated((StoreOptionsResponse) obj);
        this.owner.dismiss();
    }
}
