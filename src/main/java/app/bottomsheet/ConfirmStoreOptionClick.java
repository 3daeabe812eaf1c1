package app.bottomsheet;

import app.launch.UiUtils;
import app.listener.StoreOptionValuesListener;

/**
 * Confirm button of StoreOptionValuesSheet. It notifies the presenter before dismissing, and
 * presenter must already be set.
 */
public final class ConfirmStoreOptionClick implements UiUtils.ButtonClickListener {

    public final StoreOptionValuesSheet owner;

    public ConfirmStoreOptionClick(StoreOptionValuesSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        StoreOptionValuesListener presenter = owner.presenter;
        presenter.onConfirmed();
        owner.dismiss();
    }

}
