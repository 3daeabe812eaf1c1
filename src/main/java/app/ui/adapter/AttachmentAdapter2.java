/*
 * Shows media attachments as cards, one per file, each titled with the file name. Each bind picks
 * a gray or an accent color scheme from the mode fixed at construction. It also attaches a fresh
 * ProductLinkClickListener that holds this adapter and that file. Rows come from one layout, and
 * the holder looks up its image, card and title views once when it is created.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;
import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import java.util.List;

public final class AttachmentAdapter2 extends RecyclerView.Adapter {

    public final List<MediaFile> items;
    public final Context context;

    /**
     * Fixed at construction; the value 3 selects the gray scheme in onBindViewHolder, and every
     * other value selects the accent scheme.
     */
    public final int mode;

    public AttachmentAdapter2(List<MediaFile> items, int mode, Context context) {
        this.items = items;
        this.mode = mode;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AttachmentViewHolder holder = (AttachmentViewHolder) viewHolder;
        final MediaFile m = items.get(position);

        String s = m.getFileName();
        holder.titleText.setText(s);

        if (mode == 3) {
            // The card background here is resolved through the context's resources, while the text
            // and icon colors go through the shared color helper.
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorGray7));
            holder.titleText.setTextColor(UiUtils.getColor(R.color.colorGray2));
            holder.imageView.setColorFilter(UiUtils.getColor(R.color.colorGray2));
        } else {
            holder.cardView.setCardBackgroundColor(UiUtils.getColor(R.color.colorPrimaryLight));
            holder.titleText.setTextColor(UiUtils.getColor(R.color.colorAccent));
            holder.imageView.setColorFilter(UiUtils.getColor(R.color.colorAccent));
        }

        // A new listener is made on each bind, so a recycled row points at the file it currently
        // shows, not the one it showed before.
        ProductLinkClickListener clickListener = new ProductLinkClickListener(this, m);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself, while the
        // parent still supplies layout parameters for the root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_attachment_item, parent, false);
        return new AttachmentViewHolder(view);
    }

    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final TextView titleText;
        public final CardView cardView;

        public AttachmentViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img_attach);
            cardView = view.findViewById(R.id.crd_parent);
            titleText = view.findViewById(R.id.txt_title);
        }
    }
}
