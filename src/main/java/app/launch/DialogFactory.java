/*
 * Static helpers that build and show the app's dialogs. Two of them fill a Popup model with fixed
 * button colours, a localized description and localized button text, then show it through
 * PaymentDetailDialog. The other two wrap ConfirmationDialog, either with a model the caller
 * supplies or with one built by DialogUtils.exitModel from a type code.
 */
package app.launch;

import com.gartetia.android.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.listeners.ChangeSortConfirm;
import com.gartetia.android.model.Popup;
import app.dialog.DialogModel;
import app.dialog.ConfirmationDialog;
import ui.dialog.PaymentDetailDialog;

public final class DialogFactory {
    public static void showChangeSortFaq(AppCompatActivity activity, ChangeSortConfirm listener) {
        Popup popup = new Popup();
        popup.buttonBackgroundColor = "#757DFF";
        popup.buttonTextColor = "#FFFFFF";
        popup.closable = true;
        popup.description = UiUtils.getString(R.string.changeWebSiteFaqSortDialogDescription);
        popup.buttonText = UiUtils.getString(R.string.underStand);
        // Here the popup's position field holds a drawable resource id, the tooltip artwork for
        // the FAQ sort hint.
        popup.position = R.drawable.ic_change_faq_sort_tooltip;

        PaymentDetailDialog dialog = new PaymentDetailDialog(activity, popup, listener);
        dialog.show();
    }

    public static void showWebsiteDialog(FragmentActivity activity, DialogModel website, UiUtils.ConfirmDialogListener listener) {
        new ConfirmationDialog(activity, website, listener).show();
    }

    public static void showStatusDialog(FragmentActivity activity, int type, UiUtils.ConfirmDialogListener listener) {
        // The dialog's buttons do nothing. Only dismissal reaches the caller, through onCancel, so
        // this helper never calls the given listener's onConfirm or onDismiss.
        ConfirmationDialog dialog = new ConfirmationDialog(activity, DialogUtils.exitModel(type), new ConfirmationDialog.Listener() {
            @Override
            public void onPositiveClicked() {
            }

            @Override
            public void onNegativeClicked() {
            }

            @Override
            public void onDismissed() {
                listener.onCancel();
            }
        });
        dialog.show();
    }

    public static PaymentDetailDialog showInfoDialog(FragmentActivity activity, String message, PaymentDetailDialog.Listener listener) {
        Popup popup = new Popup();
        popup.buttonBackgroundColor = "#757DFF";
        popup.buttonTextColor = "#FFFFFF";
        popup.description = message;
        // Unlike the FAQ popup, this one sets enabled to false and does not set closable.
        popup.enabled = false;
        popup.buttonText = UiUtils.getString(R.string.underStand);

        PaymentDetailDialog dialog = new PaymentDetailDialog(activity, popup, listener);
        dialog.show();

        // The shown dialog is returned so the caller can keep a handle on it.
        return dialog;
    }
}
