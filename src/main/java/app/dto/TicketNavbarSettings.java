/*
 * Response carrying a Ticket together with a navbar setting status string, read from the "ticket"
 * and "navbar_setting_status" keys.
 */
package app.dto;

import com.gartetia.android.model.Ticket;
import com.google.gson.annotations.SerializedName;

public final class TicketNavbarSettings {
    @SerializedName("ticket")
    private Ticket ticket;

    public final Ticket getTicket() {
        return ticket;
    }
    @SerializedName("navbar_setting_status")
    private String navbarSettingStatus;

    public final String getNavbarSettingStatus() {
        return navbarSettingStatus;
    }
}
