package dialogs;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.model.DialogConfig;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;

/**
 * The app's ConfirmationDialog under the name the bulk price screens use, shown from a DialogConfig:
 * its positive text is the action (the listener's onPositiveClicked), its negative text the way out.
 */
public final class ConfirmDialog {

    public final ConfirmationDialog dialog;

    public ConfirmDialog(FragmentActivity activity, DialogConfig config, ConfirmationDialog.Listener listener) {
        dialog = new ConfirmationDialog(activity, new DialogModel(config.iconRes, config.message, config.negativeText,
                config.positiveText, null, config.cancelable), listener);
    }

    public void show() {
        dialog.show();
    }
}
