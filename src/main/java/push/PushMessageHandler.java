package push;

import android.os.Bundle;

import com.gartetia.android.activities.MainActivity;
import com.gartetia.android.model.NotificationModel;
import com.gartetia.android.model.SupportNotification;
import com.gartetia.android.utils.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ui.dialog.FirebaseNotificationDialog;
import ui.notifications.NotificationCallback;

/**
 * Handles a push message's data inside the app: while the main screen exists, it shows the
 * message in a FirebaseNotificationDialog, whose action opens what the message points at.
 */
public final class PushMessageHandler {
    public final Bundle extras;
    public final MainActivity activity;

    public PushMessageHandler(Bundle extras) {
        this.extras = extras;
        this.activity = MyApplication.mainActivity;
        // Messages may arrive on the messaging service's thread; the dialog is shown on the main one.
        if (activity != null) {
            activity.runOnUiThread(() -> new FirebaseNotificationDialog(activity, new NotificationModel(extras), new NotificationCallback(this)).show());
        }
    }

    /**
     * The message's data keys (ticket_id, invoice_id, invoice_type, link ...) read as a
     * SupportNotification.
     */
    public final SupportNotification getNotification() {
        JsonObject json = new JsonObject();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null) {
                json.addProperty(key, String.valueOf(value));
            }
        }
        return new Gson().fromJson(json, SupportNotification.class);
    }
}
