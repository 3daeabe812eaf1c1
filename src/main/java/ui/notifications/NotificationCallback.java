package ui.notifications;

import push.PushMessageHandler;
import ui.dialog.FirebaseNotificationDialog;

/**
 * Links the push message dialog back to the message it shows.
 */
public final class NotificationCallback implements FirebaseNotificationDialog.FirebaseCallback {
    public final PushMessageHandler owner;

    public NotificationCallback(PushMessageHandler owner) {
        this.owner = owner;
    }
}
