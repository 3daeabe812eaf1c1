/*
 * Holds the id of a ticket reply, which stays 0 when "ticket_reply_id" is absent.
 */
package app.dto;

import com.google.gson.annotations.SerializedName;

public final class TicketReplyHolder {
    @SerializedName("ticket_reply_id")
    private int ticketReplyId;

    public final int getTicketReplyId() {
        return ticketReplyId;
    }
}
