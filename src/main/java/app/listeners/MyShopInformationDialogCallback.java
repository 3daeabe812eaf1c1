package app.listeners;

import app.dialog.ConfirmationDialog;

import com.gartetia.android.activities.MyShopInformationActivity;

/**
 * Listener of the delete-stamp confirmation: the delete button (the dialog's negative button) removes
 * the stamp image from the form; it is saved with the other fields.
 */
public final class MyShopInformationDialogCallback implements ConfirmationDialog.Listener {

    public final MyShopInformationActivity activity;

    public MyShopInformationDialogCallback(MyShopInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClicked() {
    }

    @Override
    public void onNegativeClicked() {
        activity.setStampImage(null);
    }

    @Override
    public void onDismissed() {
    }
}
