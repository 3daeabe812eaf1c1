/*
 * Fills one row per Ticket with the subject, code, status title in the status color, creation date
 * and an unread-replies badge, and gives each row a TicketClickListener tied to that ticket. The
 * listener field is typed as TicketListener, but the constructor takes a TicketAttachmentListener,
 * which TicketClickListener later casts back to reach the activity. The caller's list is kept as
 * it is, so its size drives getItemCount.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.Ticket;

import app.launch.UiUtils;
import app.listeners.TicketAttachmentListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays a list of the user's tickets.
 */
public final class TicketAdapter extends RecyclerView.Adapter {
    public final List<Ticket> tickets;
    public final TicketListener listener;
    public final Context context;

    public TicketAdapter(FragmentActivity context, ArrayList<Ticket> tickets, TicketAttachmentListener listener) {
        this.context = context;
        this.tickets = tickets;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketViewHolder ticketHolder = (TicketViewHolder) holder;
        Ticket ticket = tickets.get(position);

        String txt1 = ticket.getSubject();
        ticketHolder.subjectText.setText(txt1);

        String txt2 = String.valueOf(ticket.getTicketCode());
        ticketHolder.codeText.setText(txt2);

        String txt3 = ticket.getTicketStatus().getTitle();
        ticketHolder.typeText.setText(txt3);

        String color = ticket.getTicketStatus().getColor();
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the status
        // color must be a form such as #RRGGBB or a color name it supports.
        ticketHolder.typeText.setTextColor(Color.parseColor(color));

        // The ticketCreated string is used as a format pattern, with the creation date as its only
        // argument.
        txt1 = String.format(UiUtils.getString(R.string.ticketCreated), ticket.getJalaliCreatedAt());
        ticketHolder.dateText.setText(txt1);

        int unreadReplies = ticket.getUnreadTicketRepliesCount();
        // A count of 0 hides the badge. Any other count, for example 3, shows the badge with "3",
        // a space and the new_ticket string.
        if (unreadReplies == 0) {
            ticketHolder.unreadBadge.setVisibility(View.GONE);
        } else {
            ticketHolder.unreadBadge.setVisibility(View.VISIBLE);
            txt1 = ticket.getUnreadTicketRepliesCount() + " " + UiUtils.getString(R.string.new_ticket);
            ticketHolder.unreadBadge.setText(txt1);
        }

        //Clicking on a ticket
        TicketClickListener ticketListener = new TicketClickListener(this, ticket);
        // A new listener is made on each bind, so a recycled row always opens the ticket it
        // currently shows.
        ticketHolder.containerFrame.setOnClickListener(ticketListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View emp = LayoutInflater.from(context).inflate(R.layout.ticket_item, parent, false);
        return new TicketViewHolder(emp);
    }

    /**
     * Caches the six views of one ticket row; containerFrame is the click target.
     */
    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        public final TextView subjectText;
        public final TextView dateText;
        public final TextView codeText;
        public final TextView typeText;
        public final TextView unreadBadge;
        public final FrameLayout containerFrame;

        public TicketViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.txt_date);
            subjectText = (TextView) itemView.findViewById(R.id.txt_subject);
            typeText = (TextView) itemView.findViewById(R.id.txt_type);
            codeText = (TextView) itemView.findViewById(R.id.txt_ticket_code);
            containerFrame = (FrameLayout) itemView.findViewById(R.id.frm_parent);
            unreadBadge = (TextView) itemView.findViewById(R.id.txt_unreadTicketRepliesCount);
        }
    }

    /**
     * Declares no methods; it serves only as the declared type of the adapter's listener field.
     */
    public interface TicketListener { }
}
