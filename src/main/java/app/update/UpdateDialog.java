package app.update;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.AppUpdate;

/**
 * Tells that a newer version of the app is out (the "update" part of the system status).
 */
public final class UpdateDialog {
    public final FragmentActivity activity;
    public final AppUpdate update;

    public UpdateDialog(FragmentActivity activity, AppUpdate update) {
        this.activity = activity;
        this.update = update;
    }

    public final void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.updates)
                .setMessage(update.getVersion())
                .setPositiveButton(R.string.close, null)
                .show();
    }
}
