/*
 * Reply handler for creating a store option value from AddStoreOptionValueSheet. Failure and error
 * only clear the loading state, leaving the sheet open for another try. Success hands the response
 * to the sheet's presenter and dismisses the sheet.
 */
package app.bottomsheet;

import app.launch.UiUtils;
import app.listener.ApiCallback;
import app.network.StoreOptionsResponse;

public final class StoreOptionSaveCallback implements ApiCallback {
    public final AddStoreOptionValueSheet owner;

    public StoreOptionSaveCallback(AddStoreOptionValueSheet addStoreOptionValueSheet) {
        this.owner = addStoreOptionValueSheet;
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
        StoreOptionsResponse response = (StoreOptionsResponse) obj;
        AddStoreOptionValueSheet addStoreOptionValueSheet = this.owner;
        // Loading is not cleared on success because the sheet is dismissed right after the
        // presenter is told.
        addStoreOptionValueSheet.presenter.onValueAdded(response);
        addStoreOptionValueSheet.dismiss();
    }
}
