/*
 * Feeds MediaFile images into a slider. Each bind shows the progress bar, hides the image, and
 * starts loading the image URL with an ImagePickCallback that receives the holder and this
 * adapter. setLoading is the single switch between those two views. Each holder sets the zoomable
 * image's height to its frame's measured height once that work is posted and run.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.launch.ImageLoader;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;
import com.ortiz.touchview.TouchImageView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

/**
 * Shows a list of images in a slider.
 */
public final class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderViewHolder> {
    public final Context context;
    public final ArrayList<MediaFile> images;

    /**
     * Keeps the caller's list itself, so getCount always reports its current size.
     */
    public ImageSliderAdapter(Context context, ArrayList<MediaFile> images) {
        this.context = context;
        this.images = images;
    }

    @Override public int getCount() {
        return images.size();
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
        // Loading is shown before the request starts, so a recycled holder's old image stays
        // hidden until the new one arrives.
        setLoading(viewHolder, true);
        ImageLoader.loadImage(context, images.get(position).getUrl(), viewHolder.imageView, new ImagePickCallback(viewHolder, this));
    }

    /**
     * After a call, exactly one of the image and the progress bar is visible: true shows the bar,
     * false shows the image.
     */
    public static void setLoading(SliderViewHolder slider, boolean display) {
        if (display) {
            slider.imageView.setVisibility(View.GONE);
            slider.progressBar.setVisibility(View.VISIBLE);
        } else {
            slider.progressBar.setVisibility(View.GONE);
            slider.imageView.setVisibility(View.VISIBLE);
        }
    }

    public final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public final TouchImageView imageView;
        public final ProgressBar progressBar;
        public final FrameLayout parentFrame;

        public SliderViewHolder(View itemView) {
            super(itemView);
            parentFrame = (FrameLayout) itemView.findViewById(R.id.frm_parent);
            imageView = (TouchImageView) itemView.findViewById(R.id.image_slider);
            progressBar = (ProgressBar) itemView.findViewById(R.id.prg_load_image);
            // The bar starts hidden until the first bind calls setLoading.
            progressBar.setVisibility(View.GONE);
            Runnable sizeSync = () -> {
                int height = parentFrame.getMeasuredHeight();
                parentFrame.refreshDrawableState();
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = height;
                imageView.setLayoutParams(params);
            };
            // Posting to the frame runs the block later on the UI thread, so the height is read
            // after the frame has had a chance to be measured. Before any measure pass,
            // getMeasuredHeight returns 0.
            parentFrame.post(sizeSync);
        }
    }
}
