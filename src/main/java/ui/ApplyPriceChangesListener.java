/*
 * Handles the answer to the bulk price preview's confirm dialog, where only the positive button
 * acts. It sends the preview's id to applyBulkPrice, and on success shows a toast, sets RESULT_OK
 * for the caller and closes the preview. Cancel and dismiss send nothing.
 */
package ui;

import android.app.Activity;

import com.gartetia.android.R;
import com.gartetia.android.activities.PreviewBulkPriceChangesActivity;

import app.dialog.ConfirmationDialog;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import retrofit2.Response;

/**
 * The preview's confirm dialog: applying sends the preview's id (Api.applyBulkPrice); once the server
 * has changed the prices the preview closes with RESULT_OK.
 */
public final class ApplyPriceChangesListener implements ConfirmationDialog.Listener {

    public final PreviewBulkPriceChangesActivity activity;

    public ApplyPriceChangesListener(PreviewBulkPriceChangesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClicked() {
        BaseCallback<ApiResponse<Object>> callback = new BaseCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(Response<ApiResponse<Object>> response) {
                // The answer can arrive after the preview has gone, so a dead activity gets no
                // toast, result or finish.
                if (!UiUtils.isAlive(activity)) return;
                UiUtils.showToast(activity, UiUtils.getString(R.string.applyChangesDefaultText));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        };
        // false is enqueue's finish-on-error flag, so a failed apply leaves the preview open.
        UiUtils.enqueue(ApiFactory.getApi().applyBulkPrice(activity.getPreviewData().getId()), callback, activity, false);
    }

    @Override
    public void onNegativeClicked() {
    }

    @Override
    public void onDismissed() {
    }
}
