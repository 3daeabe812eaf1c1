/*
 * Holds the ticket screen for the ticket adapter's listener interface and adds no methods of its
 * own.
 */
package app.listeners;

import app.ui.adapter.TicketAdapter;

import com.gartetia.android.activities.TicketActivity;

public final class TicketAttachmentListener implements TicketAdapter.TicketListener {

    public final TicketActivity activity;

    public TicketAttachmentListener(TicketActivity activity) {
        this.activity = activity;
    }
}
