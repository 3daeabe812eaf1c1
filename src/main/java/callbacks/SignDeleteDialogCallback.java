package callbacks;

import app.dialog.ConfirmationDialog;

import com.gartetia.android.activities.MyShopInformationActivity;

/**
 * Listener of the delete-signature confirmation: the delete button (the dialog's negative button) removes
 * the signature image from the form; it is saved with the other fields.
 */
public final class SignDeleteDialogCallback implements ConfirmationDialog.Listener {

    public final MyShopInformationActivity activity;

    public SignDeleteDialogCallback(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClicked() {
    }

    @Override
    public void onNegativeClicked() {
        activity.setSignImage(null);
    }

    @Override
    public void onDismissed() {
    }
}
