/*
 * Asks for the notification permission on API 33 and above; below that nothing is asked and
 * shouldShowRationale returns false. checkPermission raises a denied count kept in the USER_DATA
 * preferences on a check where the count is 0 and a_2.w returns false, then shows a dialog
 * explaining the permission. The dialog's negative button either requests the permission again or
 * opens the app settings, depending on shouldShowRationale. That method needs both a_2.w to return
 * true and a denied count of at least 1.
 */
package app.launch;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.utils.MyApplication;

import app.dialog.ConfirmationDialog;
import app.dialog.DialogModel;

public final class NotificationPermissionHandler extends BasePermissionHandler {
    public NotificationPermissionHandler(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final void checkPermission() {
        // Below API 33 this method does nothing.
        if (Build.VERSION.SDK_INT >= 33) {
            if (isPermissionGranted()) {
                return;
            }
            String[] permissions = PermissionConstants.NOTIFICATION_PERMISSIONS;
            boolean showRationale = androidx.databinding.a_2.w(this.activity, permissions);
            MyApplication.appContext.getSharedPreferences("USER_DATA", 0);
            MyApplication.appContext.getSharedPreferences("TOOLTIP", 0);
            // The count moves from 0 to 1 only while it is 0 and a_2.w returns false, so this
            // method never raises it past 1. apply writes the change asynchronously.
            if (MyApplication.appContext.getSharedPreferences("USER_DATA", 0).getInt("NOTIFICATION_PERMISSION_DENIED_COUNT", 0) == 0 && !showRationale) {
                MyApplication.appContext.getSharedPreferences("USER_DATA", 0);
                MyApplication.appContext.getSharedPreferences("TOOLTIP", 0);
                int deniedCount = MyApplication.appContext.getSharedPreferences("USER_DATA", 0).getInt("NOTIFICATION_PERMISSION_DENIED_COUNT", 0);
                SharedPreferences.Editor edit = MyApplication.appContext.getSharedPreferences("USER_DATA", 0).edit();
                edit.putInt("NOTIFICATION_PERMISSION_DENIED_COUNT", deniedCount + 1);
                edit.apply();
            }
            // The dialog is shown whenever the permission is not granted; showPermissionRationale
            // checks this again itself.
            shouldShowRationale();
            showPermissionRationale();
        }
    }

    @Override
    public final String[] getPermissions() {
        return PermissionConstants.NOTIFICATION_PERMISSIONS;
    }

    @Override
    public final boolean shouldShowRationale() {
        if (Build.VERSION.SDK_INT >= 33) {
            MyApplication.appContext.getSharedPreferences("USER_DATA", 0);
            MyApplication.appContext.getSharedPreferences("TOOLTIP", 0);
            // Example: a count of 1 with a_2.w returning true gives true; a count of 0 gives false
            // whatever a_2.w returns.
            int deniedCount = MyApplication.appContext.getSharedPreferences("USER_DATA", 0).getInt("NOTIFICATION_PERMISSION_DENIED_COUNT", 0);
            String[] permissions = PermissionConstants.NOTIFICATION_PERMISSIONS;
            return androidx.databinding.a_2.w(this.activity, permissions) && deniedCount >= 1;
        }
        return false;
    }

    /**
     * Overrides the base behaviour with no action.
     */
    @Override
    public final void onPermissionDenied() {
    }

    /**
     * Returns without showing anything when the permission is already granted.
     */
    public final void showPermissionRationale() {
        if (isPermissionGranted()) {
            return;
        }
        String title = UiUtils.getString(R.string.notification_permission_dialog_title);
        String string = UiUtils.getString(R.string.notification_permission_dialog_description);
        String string2 = UiUtils.getString(R.string.give_permission);
        String string3 = UiUtils.getString(R.string.cancelTitle);
        DialogModel dialogModel = new DialogModel(title, string, string2, string3);
        ConfirmationDialog.Listener dialogListener = new ConfirmationDialog.Listener() {
            @Override
            public final void onDismissed() {
            }

            @Override
            public final void onPositiveClicked() {
            }

            // Only the negative button acts: when shouldShowRationale is true it requests the
            // permission again, otherwise it opens the app settings. The positive button and
            // dismissal do nothing.
            @Override
            public final void onNegativeClicked() {
                NotificationPermissionHandler handler = NotificationPermissionHandler.this;
                if (handler.shouldShowRationale()) {
                    handler.requestPermission();
                } else {
                    handler.openAppSettings();
                }
            }
        };
        FragmentActivity activity = this.activity;
        new ConfirmationDialog(activity, dialogModel, dialogListener).show();
    }

}
