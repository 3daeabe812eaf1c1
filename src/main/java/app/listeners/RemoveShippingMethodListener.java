/*
 * Removes the shipping method being edited once the user confirms; cancel and dismiss do nothing.
 * The offer id is read from the activity's launch intent, and the removal call is handed to
 * submitMethod.
 */
package app.listeners;

import com.gartetia.android.activities.BaseAddOrEditPostMethodActivity;
import com.gartetia.android.model.Offer;

import app.launch.UiUtils;
import app.network.ApiFactory;

public final class RemoveShippingMethodListener implements UiUtils.ConfirmDialogListener {

    public final BaseAddOrEditPostMethodActivity activity;

    public RemoveShippingMethodListener(BaseAddOrEditPostMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onConfirm() {
        BaseAddOrEditPostMethodActivity self = this.activity;

        // The launch intent must carry a "shippingMethod" Offer. If it is missing,
        // getParcelableExtra returns null and getOfferId throws.
        int offerId = ((Offer) self.getIntent().getParcelableExtra("shippingMethod")).getOfferId();

        self.submitMethod(false, ApiFactory.getApi().removeShippingMethod(offerId));
    }
}
