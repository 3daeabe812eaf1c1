/*
 * Holds one support ticket as read from JSON: its id and ticket code, subject, creation date as a
 * Jalali-calendar string, closed state, status, replies and the count of unread replies. The class
 * does not implement Parcelable, so a whole Ticket cannot be written to a Parcel. getReplies and
 * getUnreadRepliesCount return the same values as the longer-named getters.
 */
package com.gartetia.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Ticket {
    @SerializedName("id")
    private int id;
    /**
     * Kept as the server's formatted text; no parsing or date conversion happens here.
     */
    @SerializedName("jalali_created_at")
    private String jalaliCreatedAt;
    @SerializedName("is_closed")
    private boolean closed;
    @SerializedName("subject")
    private String subject;
    @SerializedName("ticket_code")
    private int ticketCode;
    @SerializedName("ticket_replies")
    private List<TicketReply> ticketReplies;
    @SerializedName("ticket_status")
    private TicketStatus ticketStatus;
    @SerializedName("unread_ticket_replies_count")
    private int unreadTicketRepliesCount;

    public final String getJalaliCreatedAt() {
        return this.jalaliCreatedAt;
    }

    public final int getId() {
        return this.id;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final int getTicketCode() {
        return this.ticketCode;
    }

    public final List<TicketReply> getTicketReplies() {
        return this.ticketReplies;
    }

    public final List<TicketReply> getReplies() {
        return getTicketReplies();
    }

    public final TicketStatus getTicketStatus() {
        return this.ticketStatus;
    }

    public final int getUnreadTicketRepliesCount() {
        return this.unreadTicketRepliesCount;
    }

    public final int getUnreadRepliesCount() {
        return getUnreadTicketRepliesCount();
    }

    public final boolean isClosed() {
        return this.closed;
    }
}
