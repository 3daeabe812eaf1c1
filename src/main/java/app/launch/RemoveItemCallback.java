/*
 * Confirmation-dialog listener that removes the item at the index fixed at creation from the
 * ImageUploadController when confirmed. Cancelling or dismissing leaves the list unchanged.
 */
package app.launch;

public final class RemoveItemCallback implements UiUtils.ConfirmDialogListener {
    public final ImageUploadController owner;
    public final int index;

    public RemoveItemCallback(ImageUploadController owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onConfirm() {
        this.owner.removeItem(this.index);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
    }
}
