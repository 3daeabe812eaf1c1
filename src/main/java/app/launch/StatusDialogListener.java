/*
 * Acts on the confirmation of a chosen tracking status. Status 3 first needs a postage code, so it
 * opens the postage code dialog prefilled with the invoice's tracking code, sends the result to
 * SearchLoadCallback and dismisses the status dialog. Any other status is sent right away through
 * updateTrackingStatus, with no code, loading view or label.
 */
package app.launch;

import android.app.Dialog;

public final class StatusDialogListener implements UiUtils.ConfirmDialogListener {
    public final ImageRequest holder;
    public final int position;

    public StatusDialogListener(ImageRequest holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        if (this.position == 3) {
            String trackingCode = this.holder.postage.getTrackingPostCode();
            SearchLoadCallback callback = new SearchLoadCallback(this.holder, this.position);
            FragmentLauncher.showPostageCodeDialog(this.holder.activity, trackingCode, false, callback);
            Dialog dialog = this.holder.dialog;
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        // isReadOnly is passed as skipDialog, and showLoading is false, so the dialog content is
        // restored.
        this.holder.updateTrackingStatus(this.position, null, this.holder.isReadOnly, null, null, null, false, false);
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onCancel() {
    }
}
