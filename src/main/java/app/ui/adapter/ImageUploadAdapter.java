/*
 * Shows MediaFile thumbnails in a list. Each row loads the URL from getThumb250Url through
 * ImageLoader. Each row frame gets an IndexClickListener built from the adapter, the item and its
 * position. OnImagePositionListener is the callback that receives a selected position as an int.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.ImageLoader;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

public final class ImageUploadAdapter extends RecyclerView.Adapter {

    /**
     * Typed as Context, but the only constructor takes a FragmentActivity, which is why the cast
     * in onBindViewHolder holds.
     */
    public final Context context;
    public final ArrayList<MediaFile> items;
    public final OnImagePositionListener listener;

    public ImageUploadAdapter(FragmentActivity context, ArrayList<MediaFile> items, OnImagePositionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ImageUploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.image_upload, parent, false);
        return new ImageUploadViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageUploadViewHolder h = (ImageUploadViewHolder) holder;
        MediaFile item = items.get(position);
        String imageUrl = item.getThumb250Url();

        // No load callback is passed, so this adapter tracks no loading state for thumbnails.
        ImageLoader.loadImage((FragmentActivity) context, imageUrl, h.image, null);
        // A new listener is built on every bind, so the captured position stays as bound until the
        // row is rebound.
        IndexClickListener clickListener = new IndexClickListener(this, item, position);
        h.frame.setOnClickListener(clickListener);
    }

    public interface OnImagePositionListener {

        void onPositionSelected(int position);
    }

    public final class ImageUploadViewHolder extends RecyclerView.ViewHolder {

        public final FrameLayout frame;
        public final ImageView image;

        public ImageUploadViewHolder(@NonNull View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.frm_parent);
            image = itemView.findViewById(R.id.img_fish);
        }
    }
}
