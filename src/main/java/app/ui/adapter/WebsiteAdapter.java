/*
 * Lists SampleWebsite entries as sample_website_item rows. Each row shows the title tinted with
 * the item's color and tints the arrow icon with the same color. It also loads the item's image
 * through ImageLoader and gets an ActionClickListener2 built with this adapter and the item.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.SampleWebsite;

import app.launch.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class WebsiteAdapter extends RecyclerView.Adapter {
    public final List<SampleWebsite> items;
    /**
     * Holds the FragmentActivity passed to the constructor, so the cast to FragmentActivity during
     * binding holds.
     */
    public final Context context;

    public WebsiteAdapter(FragmentActivity activity, ArrayList<SampleWebsite> items) {
        this.items = items;
        this.context = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        WebsiteViewHolder holder = (WebsiteViewHolder) viewHolder;
        SampleWebsite item = items.get(index);

        String title = item.getTitle();
        TextView txtTextView = holder.titleText;
        txtTextView.setText(title);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // item needs a valid color string such as "#RRGGBB".
        txtTextView.setTextColor(Color.parseColor(item.getColor()));

        int color = Color.parseColor(item.getColor());
        holder.arrowIcon.setColorFilter(color);

        // The image URL is parsed into a Uri and loaded into this row's iconImage.
        ImageLoader.loadUri((FragmentActivity) context, Uri.parse(item.getImageUrl()), holder.iconImage, null);

        // The listener is rebuilt on every bind, so a recycled row acts on the item it now shows.
        holder.itemView.setOnClickListener(new ActionClickListener2(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sample_website_item, parent, false);
        return new WebsiteViewHolder(view);
    }

    public final class WebsiteViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final ImageView arrowIcon, iconImage;

        public WebsiteViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_sampleTitle);
            arrowIcon = view.findViewById(R.id.img_arrow);
            iconImage = view.findViewById(R.id.img_icon);
        }
    }
}
