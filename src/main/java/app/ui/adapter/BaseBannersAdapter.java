/*
 * Holds a list of MediaFile images for a RecyclerView and turns each image's flags into an upload
 * state on its row. bindImage is the per-row entry point. It records the holder in the holders map
 * by position, loads the picture from a URL or a local Uri, numbers the row, and then calls
 * bindState, which hands the row to the BannerLayoutHelper from getActionHandler. The recyclerView
 * field is only set once the adapter is attached, so refreshAllHolders must run after attachment.
 * Once refreshAllHolders sets showActions, later binds show the overlay instead of hiding it
 * whenever no image has errors.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import app.launch.BannerLayoutHelper;
import app.launch.ImageLoader;
import app.launch.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists images together with their upload state.
 */
public abstract class BaseBannersAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<MediaFile> images;
    /**
     * Row holders keyed by adapter position as of their last bind. A recycled holder stays under
     * each position it was bound to until another holder overwrites that key.
     */
    public final HashMap<Integer, BaseBannersViewHolder> holders = new HashMap<>();
    public final ImageListener callback;
    /**
     * Null until onAttachedToRecyclerView runs; refreshAllHolders dereferences it.
     */
    public RecyclerView recyclerView;
    /**
     * Chooses between showing and hiding the overlay when a row is bound with no errors in the
     * list. Only refreshAllHolders sets it, and always to true.
     */
    public boolean showActions;

    /**
     * The list is held, not copied, so changes made by the owner appear after a notify call. The
     * activity is kept as a plain Context, and bindImage casts it back to FragmentActivity.
     */
    public BaseBannersAdapter(FragmentActivity context,
                              ArrayList<MediaFile> images,
                              ImageListener callback) {
        this.context = context;
        this.images = images;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return images.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each image's sizeBytes serves as its view type, so images of different sizes fall into
        // different RecyclerView view types.
        return images.get(position).sizeBytes;
    }

    /** Supplied by subclasses. */
    public BannerLayoutHelper getActionHandler() {
        // Throwing null raises a NullPointerException, so bindState fails unless a subclass
        // overrides this method.
        throw null;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Stored so that refreshAllHolders can walk the list's laid-out children.
        this.recyclerView = recyclerView;
    }

    /**
     * Returns true when every image is either uploaded or hidden, and also for an empty list.
     */
    public final boolean allUploaded() {
        for (MediaFile image : images) {
            boolean hidden = image.hidden;
            if (!image.uploaded && !hidden) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds the first image whose sizeBytes equals the argument's and returns the holder last
     * bound at that index. With no match the index stays -1 and the map lookup gives null, as it
     * also does for an index never bound.
     */
    public final BaseBannersViewHolder findHolder(MediaFile image) {
        int index = -1;
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).sizeBytes == image.sizeBytes) {
                index = i;
                break;
            }
        }
        return holders.get(index);
    }

    /**
     * True as soon as any image is compressed or retryable, and false for an empty list. bindImage
     * and refreshAllHolders call it once per row, so each call scans the whole list.
     */
    public final boolean hasErrors() {
        for (MediaFile image : images) {
            if (image.compressed || image.retryable) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks one state by testing the flags in a fixed order: busy, paused, uploaded, optimized,
     * retryable, hidden, compressed. The first true flag wins, so an image that is both uploaded
     * and hidden shows the uploaded state. When no flag is true, the holder is left as it was.
     */
    public void bindState(BaseBannersViewHolder holder, MediaFile item) {
        boolean paused = item.paused;
        boolean uploaded = item.uploaded;
        boolean optimized = item.optimized;
        boolean hidden = item.hidden;
        boolean compressed = item.compressed;
        boolean retryable = item.retryable;
        boolean busy = item.isBusy();
        View retryButton = holder.retryButton;

        // The busy branch hides the retry button and shows the item's errorMessage. The hidden
        // branch below shows the button and passes mimeType instead.
        if (busy) {
            BannerLayoutHelper actionHandler = getActionHandler();
            retryButton.setVisibility(View.GONE);
            actionHandler.showErrorState(holder, item.errorMessage);
        } else if (paused) {
            getActionHandler().showDefaultState(holder);
        } else if (uploaded) {
            getActionHandler().resetState(holder, item);
        } else if (optimized) {
            getActionHandler().showCompleted(holder);
        } else if (retryable) {
            getActionHandler().showDownloading(holder, item);
        } else if (hidden) {
            BannerLayoutHelper actionHandler = getActionHandler();
            retryButton.setVisibility(View.VISIBLE);
            actionHandler.showErrorState(holder, item.mimeType);
        } else if (compressed) {
            getActionHandler().showCompleted(holder);
        }
    }

    /**
     * Binds one row. For example, at position 2 it stores the holder under key 2, writes "3" as
     * the index text, and creates click listeners that carry the image and, except for the retry
     * button, position 2.
     */
    public void bindImage(BaseBannersViewHolder holder, final int position) {
        MediaFile o = images.get(position);
        holders.put(position, holder);
        String json = o.getOptimizedUrl();
        // An optimized URL that UiUtils.isUrl accepts is loaded, and the image is marked uploaded
        // here, before bindState runs. bindState therefore takes its uploaded branch unless busy
        // or paused is set.
        if (UiUtils.isUrl(json)) {
            ImageLoader.loadImage((FragmentActivity) context, json, holder.imageView, null);
            o.uploaded = true;
        } else {
            // Otherwise the local Uri is preferred, with the thumbnail Uri as the fallback.
            Uri source = o.localUri != null ? o.localUri : o.thumbUri;
            ImageLoader.loadUri((FragmentActivity) context, source, holder.imageView, null);
        }

        setIndexText(holder, position);

        bindState(holder, o);

        // New listeners are created on every bind, so each one refers to the image and position of
        // this bind.
        holder.deleteErrorFrame.setOnClickListener(new ItemActionClickListener(this, o, position));
        holder.deleteButton.setOnClickListener(new ItemTapClickListener(this, o, position));
        holder.retryButton.setOnClickListener(new ItemSubmitClickListener(this, o));
        holder.itemView.setOnClickListener(new ToggleClickListener2(this, o, position));

        // The overlay is only changed when no image in the whole list has errors. Otherwise the
        // row keeps the overlay state it had before.
        boolean hasErrors = hasErrors();
        if (!hasErrors) {
            if (showActions) {
                hideUploadStatus(holder);
            } else {
                hideOverlay(holder);
            }
        }
    }

    /**
     * showActions is set before the loop, so every check below takes the hideUploadStatus branch,
     * and any later bindImage does the same. Only children that are currently laid out are
     * visited; other rows pick up the change when they are bound again.
     */
    public final void refreshAllHolders() {
        showActions = true;
        for (int index = 0; index < recyclerView.getChildCount(); index++) {
            View itemView = recyclerView.getChildAt(index);
            BaseBannersViewHolder holder = (BaseBannersViewHolder) recyclerView.findContainingViewHolder(itemView);
            boolean hasErrors = hasErrors();
            if (!hasErrors) {
                if (showActions) {
                    hideUploadStatus(holder);
                } else {
                    hideOverlay(holder);
                }
            }
        }
    }

    public void setIndexText(BaseBannersViewHolder holder, int position) {
        // Shows the one-based position of the image.
        String txt = "" + (position + 1);
        holder.imageIndexText.setText(txt);
    }

    /**
     * A null holder is ignored, which covers the null that findHolder can return.
     */
    public void showOverlay(BaseBannersViewHolder holder) {
        if (holder != null) {
            holder.overlayFrame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the overlay and hides the error, success and progress frames. The start frame and the
     * retry button are left as they are.
     */
    public void hideUploadStatus(BaseBannersViewHolder holder) {
        showOverlay(holder);
        if (holder != null) {
            holder.uploadErrorFrame.setVisibility(View.GONE);
            holder.uploadSuccessFrame.setVisibility(View.GONE);
            holder.uploadProgressFrame.setVisibility(View.GONE);
        }
    }

    public void hideOverlay(BaseBannersViewHolder holder) {
        if (holder != null) {
            holder.overlayFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every child view once, so binding code reads fields instead of calling findViewById
     * on each bind.
     */
    public class BaseBannersViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final FrameLayout uploadStartFrame;
        public final FrameLayout uploadErrorFrame;
        public final FrameLayout uploadSuccessFrame;
        public final FrameLayout deleteErrorFrame;
        public final FrameLayout deleteButton;
        public final TextView imageIndexText;
        public final ImageView imageView;
        public final FrameLayout overlayFrame;
        public final FrameLayout uploadProgressFrame;
        public final ProgressBar uploadProgressBar;
        public final TextView uploadedPercentText;
        public final TextView uploadErrorText;
        public final FrameLayout retryButton;

        /**
         * Each lookup expects the inflated layout to contain that id; findViewById gives null for
         * an id that is missing.
         */
        public BaseBannersViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.crd_uploadImageParent);
            uploadStartFrame = (FrameLayout) itemView.findViewById(R.id.frm_startUploadProgress);
            deleteErrorFrame = (FrameLayout) itemView.findViewById(R.id.frm_deleteError);
            uploadErrorFrame = (FrameLayout) itemView.findViewById(R.id.frm_uploadError);
            uploadedPercentText = (TextView) itemView.findViewById(R.id.txt_uploadedPercent);
            uploadProgressFrame = (FrameLayout) itemView.findViewById(R.id.frm_uploadProgress);
            uploadSuccessFrame = (FrameLayout) itemView.findViewById(R.id.frm_uploadSuccessfully);
            uploadErrorText = (TextView) itemView.findViewById(R.id.txt_uploadErrorText);
            uploadProgressBar = (ProgressBar) itemView.findViewById(R.id.prg_upload);
            imageIndexText = (TextView) itemView.findViewById(R.id.txt_imageIndex);
            deleteButton = (FrameLayout) itemView.findViewById(R.id.frm_deleteImage);
            overlayFrame = (FrameLayout) itemView.findViewById(R.id.frm_OverlayImage);
            imageView = (ImageView) itemView.findViewById(R.id.img_image);
            retryButton = (FrameLayout) itemView.findViewById(R.id.frm_retry);
        }
    }

    /**
     * Callbacks for row actions. The adapter only stores the listener here; the click listener
     * classes built in bindImage receive the adapter itself.
     */
    public interface ImageListener {
        void onImageSelected(MediaFile image, int imageIndex);
        void onImageRemoved(MediaFile image, int imageIndex);
        void onImageRetry(MediaFile image);
    }
}
