/*
 * Opens TicketRepliesActivity for the clicked ticket, passing its id, subject and unread reply
 * count as extras under the keys ticketId, subject and unreadTicketRepliesCount. The activity
 * comes from the adapter's listener, cast to TicketAttachmentListener.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.gartetia.android.activities.TicketActivity;
import com.gartetia.android.activities.TicketRepliesActivity;
import com.gartetia.android.model.Ticket;

import app.launch.UiUtils;
import app.listeners.TicketAttachmentListener;

public final class TicketClickListener implements View.OnClickListener {

    public final TicketAdapter adapter;
    public final Ticket ticket;

    public TicketClickListener(TicketAdapter adapter, Ticket ticket) {
        this.adapter = adapter;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View v) {
        TicketActivity activity = ((TicketAttachmentListener) adapter.listener).activity;
        // The click does nothing when UiUtils.isAlive rejects the activity or when no ticket was
        // captured; the isAlive check comes first.
        if (!UiUtils.isAlive(activity)) return;
        if (ticket != null) {
            int ticketId = ticket.getId();
            String subject = ticket.getSubject();
            int unreadTicketRepliesCount = ticket.getUnreadTicketRepliesCount();
            Intent intent = new Intent(activity, TicketRepliesActivity.class);
            intent.putExtra("ticketId", ticketId);
            intent.putExtra("subject", subject);
            intent.putExtra("unreadTicketRepliesCount", unreadTicketRepliesCount);
            activity.startActivity(intent);
        }
    }
}
