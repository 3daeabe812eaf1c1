package startup;

import androidx.fragment.app.FragmentActivity;

import app.launch.NotificationPermissionHandler;

/**
 * Runs the start-up steps of a logged-in main screen: asks for the notification permission.
 */
public final class StartupHelper {

    public StartupHelper(FragmentActivity activity) {
        new NotificationPermissionHandler(activity).checkPermission();
    }
}
