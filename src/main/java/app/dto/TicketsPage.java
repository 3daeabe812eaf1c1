/*
 * One page of tickets plus the "end" flag that marks the last page; an absent flag leaves end
 * false.
 */
package app.dto;

import com.gartetia.android.model.Ticket;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TicketsPage {
    @SerializedName("tickets")
    private List<Ticket> tickets;

    public final List<Ticket> getTickets() {
        return tickets;
    }
    @SerializedName("end")
    private boolean end;

    public final boolean isEnd() {
        return end;
    }
    @SerializedName("remaining")
    private int remaining;

}
