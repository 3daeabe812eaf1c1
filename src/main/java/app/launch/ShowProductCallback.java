/*
 * Confirming the payment detail dialog opens website settings for the stored activity unless
 * shouldRefresh is true; cancelling does nothing.
 */
package app.launch;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.BaseShowProductActivity;

import ui.dialog.PaymentDetailDialog;

public final class ShowProductCallback implements PaymentDetailDialog.ConfirmListener {
    public final boolean shouldRefresh;

    public final FragmentActivity activity;

    public ShowProductCallback(BaseShowProductActivity baseShowProductActivity, boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
        this.activity = baseShowProductActivity;
    }

    @Override
    public final void onConfirm() {
        // With shouldRefresh true, confirming has no effect at all.
        if (!this.shouldRefresh) {
            IntentLauncher.openWebsiteSettings(this.activity);
        }
    }

    @Override
    public final void onCancel() {
    }
}
