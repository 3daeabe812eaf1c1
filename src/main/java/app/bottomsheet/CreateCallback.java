/*
 * Handles the reply to a store option request made from an AddStoreOptionColorDialog. Cancel and
 * error only turn off the dialog's loading state; success passes the StoreOptionsResponse to the
 * dialog's presenter and then dismisses it.
 */
package app.bottomsheet;

import app.launch.UiUtils;
import app.listeners.ApiCallback;
import app.network.StoreOptionsResponse;

public final class CreateCallback implements ApiCallback {
    public final AddStoreOptionColorDialog sheet;

    public CreateCallback(AddStoreOptionColorDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onCancel() {
        UiUtils.setLoading(this.sheet.rootView, false);
    }

    @Override
    public final void onError(int errorType, String errorMessage) {
        UiUtils.setLoading(this.sheet.rootView, false);
    }

    @Override
    public final void onSuccess(Object value) {
        StoreOptionsResponse response = (StoreOptionsResponse) value;
        AddStoreOptionColorDialog sheet = this.sheet;
        sheet.presenter.onCreated(response);
        sheet.dismiss();
    }
}
