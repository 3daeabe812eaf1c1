package app.launch;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.Popup;
import com.gartetia.android.utils.MyApplication;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;
import ui.dialog.PaymentDetailDialog;

/**
 * Opens the app's dialogs: confirmations (ConfirmationDialog) and message popups
 * (PaymentDetailDialog).
 */
public final class DialogUtils {

    /** "Leave without saving?": the description given, cancel and exit buttons. */
    public static DialogModel exitModel(int descriptionRes) {
        return new DialogModel(R.drawable.ic_warning, UiUtils.getString(descriptionRes),
                UiUtils.getString(R.string.dialogExitButton), UiUtils.getString(R.string.cancelTitle), null, true);
    }

    /** "Delete ...?": the description given, cancel and delete buttons. */
    public static DialogModel deleteModel(int descriptionRes) {
        return new DialogModel(R.drawable.ic_delete_red, UiUtils.getString(descriptionRes),
                UiUtils.getString(R.string.delete), UiUtils.getString(R.string.cancelTitle), null, true);
    }

    /** "Remove this device of {name}?" */
    public static DialogModel deviceDeleteModel(String name) {
        return new DialogModel(R.drawable.ic_delete_red, MyApplication.appContext.getString(R.string.deleteDeviceDialogDescription, name),
                UiUtils.getString(R.string.delete), UiUtils.getString(R.string.cancelTitle), null, true);
    }

    /** "Remove all devices of {name}?" */
    public static DialogModel allDevicesDeleteModel(String name) {
        return new DialogModel(R.drawable.ic_delete_red, MyApplication.appContext.getString(R.string.deleteAllDevicesDialogDescription, name),
                UiUtils.getString(R.string.delete), UiUtils.getString(R.string.cancelTitle), null, true);
    }

    /** A service invoice holds one service: the popup shown when a second one is picked. */
    public static Popup oneServicePopup() {
        Popup popup = new Popup();
        popup.description = UiUtils.getString(R.string.oneServicePerInvoiceDescription);
        popup.buttonText = UiUtils.getString(R.string.underStand);
        popup.closable = true;
        return popup;
    }

    /** Editing a product that the invoice being made holds: saving takes it out of that invoice. */
    public static Popup productInInvoicePopup() {
        Popup popup = new Popup();
        popup.description = UiUtils.getString(R.string.editProductInInvoiceDescription);
        popup.buttonText = UiUtils.getString(R.string.saveChanges);
        popup.closable = true;
        return popup;
    }

    public static ConfirmationDialog show(FragmentActivity activity, DialogModel model, ConfirmationDialog.Listener listener) {
        ConfirmationDialog dialog = new ConfirmationDialog(activity, model, listener);
        dialog.show();
        return dialog;
    }

    public static ConfirmationDialog showConfirmDialog(FragmentActivity activity, DialogModel model, ConfirmationDialog.Listener listener) {
        return show(activity, model, listener);
    }

    public static ConfirmationDialog showConfirmDialog(FragmentActivity activity, int descriptionRes, ConfirmationDialog.Listener listener) {
        return show(activity, exitModel(descriptionRes), listener);
    }

    public static ConfirmationDialog showExitDialog(FragmentActivity activity, int descriptionRes, ConfirmationDialog.Listener listener) {
        return showConfirmDialog(activity, descriptionRes, listener);
    }

    public static ConfirmationDialog showConfirm(FragmentActivity activity, int descriptionRes, ConfirmationDialog.Listener listener) {
        return showConfirmDialog(activity, descriptionRes, listener);
    }

    /** The server's error message in a closable popup with one "understood" button. */
    public static PaymentDetailDialog showErrorDialog(FragmentActivity activity, String message, PaymentDetailDialog.Listener listener) {
        Popup popup = new Popup();
        popup.description = message;
        popup.closable = true;
        popup.buttonText = UiUtils.getString(R.string.underStand);
        PaymentDetailDialog dialog = new PaymentDetailDialog(activity, popup, listener);
        dialog.show();
        return dialog;
    }
}
