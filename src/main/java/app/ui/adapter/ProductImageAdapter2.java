/*
 * Lays out a product's media thumbnails in a StaggeredGridLayoutManager grid, with position 0
 * drawn larger as the cover and positions 1 and 5 set to GONE. Each row's size is worked out at
 * bind time from the screen width; the cover loads the 500 thumbnail and the other rows load the
 * 250 one. getVisibleProducts rebuilds the list without positions 1 and 5, so its indices match
 * what is on screen, and ProductImageClickListener uses it to open the image viewer at the tapped
 * item.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.launch.ImageLoader;
import app.listeners.ShowProductListener;
import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;

public final class ProductImageAdapter2 extends RecyclerView.Adapter {

    /**
     * Holds every media file, hidden ones included, so indices here are adapter positions rather
     * than on-screen order.
     */
    public final ArrayList<MediaFile> products;

    public final Context context;
    /**
     * ProductImageListener declares no methods; the constructor stores a ShowProductListener here,
     * which ProductImageClickListener casts back to reach its activity.
     */
    public final ProductImageListener listener;

    public ProductImageAdapter2(ArrayList<MediaFile> items, FragmentActivity activity, ShowProductListener listener) {
        this.products = items;
        this.context = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.show_product_image_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        final MediaFile product = products.get(position);

        // Items at positions 1 and 5 are not shown
        if (position == 1 || position == 5) {
            // Visibility is set in both branches because holders are recycled; without the else, a
            // holder hidden at position 1 or 5 would stay hidden when rebound elsewhere.
            viewHolder.itemView.setVisibility(View.GONE);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }

        String imageUrl;
        boolean isFirstCover = position == 0;
        if (isFirstCover) imageUrl = product.getThumb500Url();
        else imageUrl = product.getThumb250Url();

        // The constructor takes a FragmentActivity, so this cast and the ones below hold for the
        // context it stored.
        FragmentActivity activity = (FragmentActivity) context;
        ImageLoader.loadImage(activity, imageUrl, viewHolder.productImage, null);

        ViewGroup.LayoutParams layoutParams;
        layoutParams = viewHolder.itemView.getLayoutParams();

        // Sizes are fractions of the screen width; the cover is drawn larger
        if (isFirstCover) {
            // This cast holds only while the RecyclerView uses a StaggeredGridLayoutManager; with
            // another layout manager it throws ClassCastException.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            Activity heightActivity = (FragmentActivity) context;
            DisplayMetrics heightMetrics = new DisplayMetrics();
            heightActivity.getWindowManager().getDefaultDisplay().getMetrics(heightMetrics);
            // The cover is a square sized from the screen width on both sides; on a 1080 px wide
            // screen, 1080 × .359 = 387.72, truncated to 387 px.
            params.height = (int) (heightMetrics.widthPixels * .359f);
            Activity widthActivity = (FragmentActivity) context;
            DisplayMetrics widthMetrics = new DisplayMetrics();
            widthActivity.getWindowManager().getDefaultDisplay().getMetrics(widthMetrics);
            params.width = (int) (widthMetrics.widthPixels * .359f);
            viewHolder.itemView.setLayoutParams(params);
        } else {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            Activity heightActivity = (FragmentActivity) context;
            DisplayMetrics heightMetrics = new DisplayMetrics();
            heightActivity.getWindowManager().getDefaultDisplay().getMetrics(heightMetrics);
            // Other thumbnails are squares at .18 of the width, 194 px on a 1080 px screen, which
            // is about half the cover's 387 px.
            params.height = (int) (heightMetrics.widthPixels * .18f);
            Activity widthActivity = (FragmentActivity) context;
            DisplayMetrics widthMetrics = new DisplayMetrics();
            widthActivity.getWindowManager().getDefaultDisplay().getMetrics(widthMetrics);
            params.width = (int) (widthMetrics.widthPixels * .18f);
            viewHolder.itemView.setLayoutParams(params);
        }

        // The cover marker appears only on the first item and is hidden in every other case so
        // that recycled holders drop it.
        if (position == 0) {
            viewHolder.coverFrame.setVisibility(View.VISIBLE);
        } else {
            viewHolder.coverFrame.setVisibility(View.GONE);
        }

        // The position passed here is the bind-time adapter position; the listener finds its start
        // index from media ids instead.
        viewHolder.itemView.setOnClickListener(new ProductImageClickListener(this, product, position));

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Returns a new list, skipping indices 1 and 5; for seven files at indices 0–6 it returns
     * those at 0, 2, 3, 4 and 6, five in all.
     */
    public ArrayList<MediaFile> getVisibleProducts() {
        ArrayList<MediaFile> items = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            MediaFile mediaFile = products.get(i);
            if (i == 1 || i == 5) {
                continue;
            }
            items.add(mediaFile);
        }
        return items;
    }

    /**
     * Declares no methods; the field of this type only carries the ShowProductListener passed to
     * the constructor.
     */
    public interface ProductImageListener {

    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout coverFrame;

        public final ImageView productImage;

        /**
         * Looks up the cover marker and image view once, when the row is inflated.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            coverFrame = itemView.findViewById(R.id.frm_isCover);
            FrameLayout frm_parent = itemView.findViewById(R.id.frm_parent);
            productImage = itemView.findViewById(R.id.img_product_image);

            CardView crd_parent = itemView.findViewById(R.id.crd_parent);
        }
    }
}
