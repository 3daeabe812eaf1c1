/*
 * Lists contact entries (Banner objects) in a RecyclerView. Each row shows the title with an
 * optional subtitle span appended, the description, and an image loaded from the banner's caption.
 * Taps go to ContactItemClickListener, which reads this adapter's public context and listener. For
 * that reason the context must be an Activity when "phone" entries are present, and the listener
 * must be the ContactUsListener given to the constructor.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ContactActionListener;
import app.launch.ImageLoader;
import app.launch.UiUtils;
import app.listeners.ContactUsListener;
import com.gartetia.android.R;
import com.gartetia.android.model.Banner;

import java.util.ArrayList;

public final class ContactUsAdapter extends RecyclerView.Adapter {

    public final ArrayList<Banner> items;

    public final Context context;

    /**
     * Declared as ContactActionListener but always set from the ContactUsListener constructor
     * argument, which ContactItemClickListener casts back to reach its activity.
     */
    public final ContactActionListener listener;

    public ContactUsAdapter(ArrayList<Banner> items, Context context, ContactUsListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ContactViewHolder viewHolder = (ContactViewHolder) holder;

        Banner item = items.get(position);

        // The trailing space keeps the appended subtitle apart from the title text.
        viewHolder.titleView.setText(item.getTitle() + " ");

        String subtitle = item.getSubtitle();
        // A null subtitle leaves the title on its own; otherwise the span built with factor .75f
        // is appended after the title and its space.
        if (subtitle != null) {
            CharSequence subtitleSpan = UiUtils.createSubtitleSpan(subtitle, .75f, false);
            viewHolder.titleView.append(subtitleSpan);
        }

        String description = item.getDescription();
        viewHolder.descView.setText(description);

        // Each bind attaches a listener that holds this row's banner, so a recycled row dispatches
        // on the item it now shows.
        viewHolder.itemView.setOnClickListener(new ContactItemClickListener(this, item, viewHolder));

        // The caption field is what supplies the image URL for the row.
        String imageUrl = item.caption;
        ImageLoader.loadImage(context, imageUrl, viewHolder.imageView, null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.contact_us_item, parent, false);
        return new ContactViewHolder(view);
    }


    public final class ContactViewHolder extends RecyclerView.ViewHolder {

        public final TextView descView;

        public final TextView titleView;

        public final ImageView imageView;

        public ContactViewHolder(View itemView) {
            super(itemView);

            descView = itemView.findViewById(R.id.txt_contact_us_desc);
            titleView = itemView.findViewById(R.id.txt_contact_us_title);
            imageView = itemView.findViewById(R.id.img_contact_image);
        }
    }
}
