/*
 * Shows about-us entries, each with a title, an image loaded through ImageLoader and, when the
 * entry has social links, a horizontal nested list of them built with SocialLinksAdapter. Row
 * clicks go to an AboutUsClickListener holding this adapter and the entry.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.ImageLoader;
import app.launch.UiUtils;
import app.listeners.AboutUsCallback;

import com.gartetia.android.R;
import com.gartetia.android.model.AboutUs;

import java.util.List;

public final class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.SocialHolder> {

    public final Context context;
    public final List<AboutUs> items;
    /**
     * The constructor assigns an AboutUsCallback here, so that type must be a SocialListener.
     */
    public final SocialListener listener;

    public interface SocialListener {

    }

    public SocialAdapter(Context context, List<AboutUs> items, AboutUsCallback aboutUsCallback) {

        listener = aboutUsCallback;
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public SocialAdapter.SocialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.about_us_item, parent, false);
        return new SocialHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SocialAdapter.SocialHolder holder, int position) {

        AboutUs item = items.get(position);

        // A null entry is skipped, so its row keeps the views and click listener of whatever it
        // showed before.
        if (item != null) {
            holder.titleView.setText(item.getTitle());

            ImageLoader.loadImage(context, item.getImageUrl(), holder.imageView, null);

            // A new adapter and a horizontal layout manager are set on each bind, so the nested
            // list follows the current entry. The context passed on must be a FragmentActivity,
            // because SocialLinksAdapter casts it when loading icons. Entries without links hide
            // the nested list.
            if (UiUtils.hasItems(item.getSocialLinks())) {
                SocialLinksAdapter socialLinksAdapter = new SocialLinksAdapter(context, item.getSocialLinks());
                holder.socialRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.socialRecycler.setAdapter(socialLinksAdapter);
                holder.socialRecycler.setVisibility(View.VISIBLE);
            } else {
                holder.socialRecycler.setVisibility(View.GONE);
            }


            AboutUsClickListener clickListener = new AboutUsClickListener(this, item);
            holder.itemView.setOnClickListener(clickListener);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class SocialHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final TextView titleView;
        public final RecyclerView socialRecycler;

        public SocialHolder(View v) {
            super(v);

            socialRecycler = v.findViewById(R.id.rec_social);

            titleView = v.findViewById(R.id.txt_title);
            imageView = v.findViewById(R.id.img_sample);

        }
    }

}
