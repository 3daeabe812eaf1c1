/*
 * Confirm button of a StoreOptionValuesSheet. It asks the owner's presenter to refresh and then
 * dismisses the sheet, so presenter must be set before the tap.
 */
package app.bottomsheet;

import app.launch.UiUtils;
import app.ui.RefreshListener;

public final class ConfirmStoreOptionClick implements UiUtils.ButtonClickListener {

    public final StoreOptionValuesSheet owner;

    public ConfirmStoreOptionClick(StoreOptionValuesSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        RefreshListener presenter = owner.presenter;
        presenter.onRefresh();
        owner.dismiss();
    }

}
