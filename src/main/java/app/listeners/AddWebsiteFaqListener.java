/*
 * Confirm-dialog listener that deletes the FAQ item shown by AddWebsiteFaqActivity. Confirming
 * sends removeFaq with the item's id, turns on the host's loading view and runs the call with
 * AddWebsiteFaqSubscriber handling the reply. Dismissing or cancelling does nothing.
 */
package app.listeners;

import com.gartetia.android.activities.AddWebsiteFaqActivity;

import retrofit2.Call;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;

public final class AddWebsiteFaqListener implements UiUtils.ConfirmDialogListener {

    public final AddWebsiteFaqActivity activity;

    public AddWebsiteFaqListener(AddWebsiteFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        final Call<ApiResponse<Object>> call = ApiFactory.getApi().removeFaq(activity.getFaqItem().getId());
        UiUtils.setLoading(UiUtils.getLoadingView(activity.hostActivity), true);
        UiUtils.execute(call, new AddWebsiteFaqSubscriber(activity), activity.hostActivity,
                false);
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onCancel() {
    }

}
