/*
 * Shows a ticket's replies in a RecyclerView, one ReplyHolder per reply. onBindViewHolder reads
 * everything from the reply at that position. Each bind builds a fresh AttachmentAdapter2 for the
 * reply's files, so a recycled row never keeps the previous reply's attachments. The list is used
 * as given, and changes to it reach the screen only through the adapter's notify calls.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.model.TicketReply;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies of a ticket conversation: the support agent's name on its own replies, the text, the
 * date and the attached files (AttachmentAdapter2; gray chips, mode 3, on the agent's replies).
 */
public final class TicketReplyAdapter extends RecyclerView.Adapter<TicketReplyAdapter.ReplyHolder> {

    public final FragmentActivity context;
    public final ArrayList<TicketReply> items;

    public TicketReplyAdapter(FragmentActivity context, ArrayList<TicketReply> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReplyHolder(LayoutInflater.from(context).inflate(R.layout.ticket_reply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReplyHolder holder, int position) {
        TicketReply reply = items.get(position);
        boolean admin = reply.isAdmin();
        // The author line shows only for an agent reply that carries its agent. An agent reply
        // without one hides the line, like a user reply.
        holder.authorText.setVisibility(admin && reply.getAdmin() != null ? View.VISIBLE : View.GONE);
        // The name is set only when the line is shown, so a hidden line may keep an old name,
        // which stays invisible.
        if (admin && reply.getAdmin() != null) holder.authorText.setText(reply.getAdmin().getFullName());
        holder.replyText.setText(reply.getText());
        holder.dateText.setText(reply.getJalaliCreatedAt());
        // A null file list becomes an empty one, so the attachment list is hidden and the adapter
        // still gets a list.
        List<MediaFile> files = reply.getFileMedias() == null ? new ArrayList<>() : reply.getFileMedias();
        holder.attachmentsRecycler.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
        // Mode 3 is passed for agent replies and 0 for the user's own. The adapter is replaced on
        // every bind, even when the list is empty and hidden.
        holder.attachmentsRecycler.setAdapter(new AttachmentAdapter2(files, admin ? 3 : 0, context));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ReplyHolder extends RecyclerView.ViewHolder {

        public final TextView authorText, replyText, dateText;
        public final RecyclerView attachmentsRecycler;

        public ReplyHolder(View view) {
            super(view);
            authorText = view.findViewById(R.id.txt_author);
            replyText = view.findViewById(R.id.txt_reply);
            dateText = view.findViewById(R.id.txt_date);
            attachmentsRecycler = view.findViewById(R.id.rec_reply_attachments);
            // Each holder gets its own vertical layout manager once, at creation, and only the
            // adapter changes on rebind.
            attachmentsRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }
}
