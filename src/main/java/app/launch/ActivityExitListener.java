/*
 * Closes the flow that a payment detail dialog belongs to once the dialog is cancelled. A confirm
 * does nothing. On cancel, MainActivity stays open and switches its bottom navigation to the
 * setting tab, while any other host activity returns RESULT_OK with an empty Intent and finishes.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.tasks.NavigationHelper;

import com.gartetia.android.R;
import com.gartetia.android.activities.MainActivity;

import ui.dialog.PaymentDetailDialog;

/** Dialog listener: on close, selects the setting tab in MainActivity or finishes any other activity with RESULT_OK. */
public final class ActivityExitListener implements PaymentDetailDialog.Listener {

    public final FragmentActivity activity;

    public ActivityExitListener(final FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        // When UiUtils.isRestricted() is true, cancel has no effect: no tab switch, no result and
        // no finish.
        if (UiUtils.isRestricted()) return;

        if (activity instanceof MainActivity) {
            NavigationHelper.selectBottomTab(activity, R.id.setting);
        } else {
            // An empty Intent is passed instead of none, so the caller gets non-null result data.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }
}
