/*
 * Shows a notification in a dialog: onCreate binds its views, fills the button and description
 * texts from the NotificationModel and shows an image only when a URL is given, and onClick routes
 * the three buttons. The close button only dismisses. The negative button reads the notification
 * type from its owner's extras and opens a ticket, an invoice or a link, then dismisses. The
 * positive button also ends in a dismiss.
 */
package ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;
import com.gartetia.android.activities.MainActivity;
import com.gartetia.android.activities.ShowServiceInvoiceActivity;
import com.gartetia.android.activities.ShowStuffInvoiceActivity;
import com.gartetia.android.activities.TicketRepliesActivity;
import com.gartetia.android.model.NotificationModel;

import app.launch.ImageLoader;
import app.launch.UiUtils;
import ui.notifications.NotificationCallback;
import push.PushMessageHandler;

public final class FirebaseNotificationDialog extends BaseDialog implements View.OnClickListener {
    public final NotificationModel notification;
    public final FirebaseCallback callback;
    public ImageView closeButton;
    public ImageView statusImage;
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView descriptionView;

    /**
     * The callback arrives as a NotificationCallback and is kept as a FirebaseCallback; onClick
     * casts it back to NotificationCallback to reach its owner.
     */
    public FirebaseNotificationDialog(MainActivity activity, NotificationModel notification, NotificationCallback callback) {
        super(activity);
        this.notification = notification;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else {
            FirebaseCallback firebaseCallback = callback;
            if (id == R.id.txt_negativeButton) {
                // The owner supplies the extras, the current notification and the MainActivity
                // used to start the next screen.
                PushMessageHandler fragment = ((NotificationCallback) firebaseCallback).owner;
                String type = fragment.extras.getString("type");
                // Both the notification and the "type" extra must be present; if either is missing
                // nothing opens, but the dialog is still dismissed below.
                if (fragment.getNotification() != null && type != null) {
                    MainActivity activity = fragment.activity;
                    // A type other than the three cases matches nothing and leads only to the
                    // dismiss.
                    switch (type) {
                        case "TICKET": {
                            int ticketId = fragment.getNotification().getTicketId();
                            String subject = fragment.getNotification().getTicketTitle();
                            // Only the ticket path checks UiUtils.canStartActivity first, and it
                            // opens the replies screen with an unread replies count of 0.
                            if (UiUtils.canStartActivity(activity)) {
                                Intent intent = new Intent(activity, TicketRepliesActivity.class);
                                intent.putExtra("ticketId", ticketId);
                                intent.putExtra("subject", subject);
                                intent.putExtra("unreadTicketRepliesCount", 0);
                                activity.startActivity(intent);
                            }
                            break;
                        }
                        case "INVOICE": {
                            int invoiceId = fragment.getNotification().getInvoiceId();
                            Intent intent;
                            // The notification's service flag picks the service or the stuff
                            // invoice screen; both get the same invoiceId extra and
                            // FLAG_ACTIVITY_NEW_TASK.
                            if (fragment.getNotification().isServiceType()) {
                                intent = new Intent(activity, ShowServiceInvoiceActivity.class);
                            } else {
                                intent = new Intent(activity, ShowStuffInvoiceActivity.class);
                            }
                            intent.putExtra("invoiceId", invoiceId);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            break;
                        }
                        case "GENERAL":
                            UiUtils.openLink(activity, fragment.getNotification().getLink());
                            break;
                    }
                }
                // Every negative click dismisses the dialog, whether or not a screen was opened.
                dismiss();
            } else if (id == R.id.txt_positiveButton) {
                firebaseCallback.getClass();
                dismiss();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firebase_dialog);

        closeButton = findViewById(R.id.img_close);
        statusImage = findViewById(R.id.img_status);
        negativeButton = findViewById(R.id.txt_negativeButton);
        positiveButton = findViewById(R.id.txt_positiveButton);
        descriptionView = findViewById(R.id.txt_primaryDescription);

        positiveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        NotificationModel data = notification;
        // With a null notification the views keep whatever the layout gives them.
        if (data != null) {
            // Each label goes through UiUtils.setTextOrHide with its matching field of the
            // notification.
            UiUtils.setTextOrHide(positiveButton, data.positiveText);
            UiUtils.setTextOrHide(negativeButton, data.negativeText);
            UiUtils.setTextOrHide(descriptionView, data.description);

            String imgUrl = data.imageUrl;
            // When a URL is present, the image view is shown as a square whose side is
            // UiUtils.dpToPx of 160 for the dialog's context, and ImageLoader fills it; otherwise
            // the view is hidden.
            if (UiUtils.isNotEmpty(imgUrl)) {
                statusImage.setVisibility(View.VISIBLE);
                int squareSize = UiUtils.dpToPx(dialog, 160);
                statusImage.setLayoutParams(new LinearLayout.LayoutParams(squareSize, squareSize));
                ImageLoader.loadImage(dialog, imgUrl, statusImage, null);
            } else {
                statusImage.setVisibility(View.GONE);
            }
        }

    }

    public interface FirebaseCallback {}
}
