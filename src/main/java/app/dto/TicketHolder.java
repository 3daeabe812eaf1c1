/*
 * Holds the single Ticket that Gson reads from the "ticket" key.
 */
package app.dto;

import com.gartetia.android.model.Ticket;
import com.google.gson.annotations.SerializedName;

public final class TicketHolder {
    @SerializedName("ticket")
    private Ticket ticket;

    public final Ticket getTicket() {
        return ticket;
    }
}
