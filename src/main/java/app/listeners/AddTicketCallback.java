/*
 * Runs the new-ticket form's submit flow. onSubmit sends the subject, ticket text and attachments
 * as a create-ticket request, and hands the response to an AddTicketRequestCallback. onFailed
 * passes the activity to AddTicketActivity.handleSubmitError. onTicketCreated opens the replies
 * screen for the new ticket, sets RESULT_OK, and finishes both the ticket list screen and the
 * form.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.launch.UiUtils;
import app.launch.ViewUtils;
import app.network.ApiFactory;
import com.gartetia.android.activities.AddTicketActivity;
import com.gartetia.android.activities.TicketActivity;
import com.gartetia.android.activities.TicketRepliesActivity;
import com.gartetia.android.model.Ticket;
import com.gartetia.android.utils.MyApplication;

public final class AddTicketCallback implements ViewUtils.TicketActionListener {
    public final AddTicketActivity activity;

    public AddTicketCallback(AddTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed() {
        AddTicketActivity.handleSubmitError(activity);
    }

    @Override
    public void onSubmit() {
        // The running call is stored in activity.pendingRequest as it is passed to
        // UiUtils.execute, so the activity keeps a handle to it while it runs.
        UiUtils.execute(activity.pendingRequest = ApiFactory.getApi()
                        .createTicket(UiUtils.getText(activity.subjectInput),
                                UiUtils.getText(activity.ticketTextInput),
                                activity.formHelper.getAttachments()),
                new AddTicketRequestCallback(activity), activity.host, true);
    }

    @Override
    public void onTicketCreated(Ticket holder) {
        AddTicketActivity context;
        // The replies screen opens only when the host is still active and the server returned a
        // ticket. The result and finishing steps below run either way.
        if (UiUtils.isActive(context = activity.host) && holder != null) {
            int ticketId = holder.getId();
            String subject = holder.getSubject();
            int unread = holder.getUnreadRepliesCount();
            Intent intent = new Intent(context, TicketRepliesActivity.class);
            intent.putExtra("ticketId", ticketId);
            intent.putExtra("subject", subject);
            intent.putExtra("unreadTicketRepliesCount", unread);
            context.startActivity(intent);
        }
        // RESULT_OK is set even when no ticket came back. The list screen is looked up on
        // MyApplication.instance and finished only if UiUtils.isActive reports it active.
        activity.setResult(Activity.RESULT_OK, new Intent());
        TicketActivity ticketActivity = MyApplication.instance.ticketActivity;
        if (UiUtils.isActive(ticketActivity))
            ticketActivity.finish();
        activity.host.finish();
    }
}
