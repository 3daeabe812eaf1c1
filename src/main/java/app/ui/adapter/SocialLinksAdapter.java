/*
 * Shows social link icons in a row, loading each icon by URL and making it clickable only when it
 * has a link. A click goes to a SocialLinkClickListener holding this adapter and the link entry.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.ImageLoader;

import com.gartetia.android.R;
import com.gartetia.android.model.SocialLink;

import java.util.ArrayList;
import java.util.List;

public final class SocialLinksAdapter extends RecyclerView.Adapter<SocialLinksAdapter.SocialIconHolder> {

    public final List<SocialLink> items;
    /**
     * Must be a FragmentActivity, because binding and the click listener both cast it.
     */
    public final Context context;

    public SocialLinksAdapter(Context context, ArrayList<SocialLink> items) {
        this.items = items;
        this.context = context;
    }


    @NonNull
    @Override
    public SocialLinksAdapter.SocialIconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.about_us_social_item, parent, false);
        return new SocialIconHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SocialLinksAdapter.SocialIconHolder holder, int position) {

        SocialLink socialItem = items.get(position);

        // getIcon() is dereferenced without a check, so every link entry needs an icon.
        ImageLoader.loadImage(((FragmentActivity) context), socialItem.getIcon().getUrl(), holder.iconView, null);

        // Without a link, the listener is cleared, so a recycled row doesn't keep opening the
        // previous entry's link.
        if (socialItem.getLink() != null) {


            SocialLinkClickListener clickListener = new SocialLinkClickListener(this, socialItem);
            holder.itemView.setOnClickListener(clickListener);
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final class SocialIconHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;

        public SocialIconHolder(View v) {
            super(v);

            iconView = v.findViewById(R.id.img_social);

        }


    }
}
