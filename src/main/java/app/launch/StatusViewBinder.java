/*
 * Extends BannerLayoutHelper's per-state view updates for upload image items. Each override first
 * runs the base version. Then, when the holder is present, it adjusts the crop-and-delete control,
 * the cover badge and, for a file, the preview and loading views. Crop-and-delete is visible only
 * in the default state and for a file without a local uri. The badge is only ever made visible at
 * position 0, so it marks the first item.
 */
package app.launch;

import android.view.View;

import com.gartetia.android.model.MediaFile;

import app.ui.adapter.BaseBannersAdapter;
import app.ui.adapter.UploadImageAdapter;

public final class StatusViewBinder extends BannerLayoutHelper {

    public static UploadImageAdapter.UploadImageViewHolder getHolder(BaseBannersAdapter.BaseBannersViewHolder viewHolder) {
        // A null holder stays null; a non-null holder of another type fails the cast rather than
        // returning null.
        return viewHolder != null ? (UploadImageAdapter.UploadImageViewHolder) viewHolder : null;
    }

    /**
     * The badge is shown only when holder.getAdapterPosition() is 0; other values leave its visibility as it
     * was.
     */
    public static void showStatusIcon(UploadImageAdapter.UploadImageViewHolder holder) {
        // A holder that is not bound reports -1 here and so gets no badge.
        if (holder.getAdapterPosition() == 0) {
            holder.coverTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFileState(BaseBannersAdapter.BaseBannersViewHolder viewHolder, MediaFile model) {
        super.showFileState(viewHolder, model);
        final UploadImageAdapter.UploadImageViewHolder holder = getHolder(viewHolder);
        if (holder != null) {
            // model must be non-null. Without a local uri the preview hides and the loading and
            // placeholder views show instead.
            if (model.localUri != null) {
                // With a local uri only the preview is made visible; every other view keeps
                // whatever an earlier state set.
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                holder.imageView.setVisibility(View.GONE);
                holder.cropAndDelete.setVisibility(View.VISIBLE);
                holder.retryButton.setVisibility(View.GONE);
                holder.uploadStartFrame.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showErrorState(BaseBannersAdapter.BaseBannersViewHolder viewHolder, String errorMessage) {
        super.showErrorState(viewHolder, errorMessage);
        UploadImageAdapter.UploadImageViewHolder holder = getHolder(viewHolder);
        if (holder != null) {

            holder.cropAndDelete.setVisibility(View.GONE);

            // Errors hide the badge at every position, including position 0.
            holder.coverTitle.setVisibility(View.GONE);

            if (holder.getAdapterPosition() == 0) {
                holder.coverTitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDefaultState(BaseBannersAdapter.BaseBannersViewHolder viewHolder) {
        super.showDefaultState(viewHolder);
        UploadImageAdapter.UploadImageViewHolder holder = getHolder(viewHolder);
        if (holder != null) {
            // The default state shows crop-and-delete and, at position 0 only, the badge.
            holder.cropAndDelete.setVisibility(View.VISIBLE);
            showStatusIcon(holder);
        }
    }

    @Override
    public void resetState(BaseBannersAdapter.BaseBannersViewHolder viewHolder, MediaFile model) {
        super.resetState(viewHolder, model);
        UploadImageAdapter.UploadImageViewHolder holder = getHolder(viewHolder);
        if (holder != null) {
            holder.cropAndDelete.setVisibility(View.GONE);
            showStatusIcon(holder);
            // showFileState runs last, so when model.localUri is null it makes the loading view visible
            // again after the GONE above.
            showFileState(holder, model);
        }
    }

    @Override
    public void showDownloading(BaseBannersAdapter.BaseBannersViewHolder viewHolder, MediaFile model) {
        super.showDownloading(viewHolder, model);
        UploadImageAdapter.UploadImageViewHolder holder = getHolder(viewHolder);
        if (holder != null) {
            // model must be non-null here, because its progress is read below.
            holder.cropAndDelete.setVisibility(View.GONE);
            showStatusIcon(holder);
            // The original viewHolder is passed on together with the model's progress value.
            setProgressText(viewHolder, model.progress);
        }
    }

    @Override
    public void showCompleted(BaseBannersAdapter.BaseBannersViewHolder viewHolder) {
        super.showCompleted(viewHolder);
        UploadImageAdapter.UploadImageViewHolder holder = getHolder(viewHolder);
        if (holder != null) {
            // On completion crop-and-delete stays hidden, and only the badge may be shown.
            holder.cropAndDelete.setVisibility(View.GONE);
            showStatusIcon(holder);
        }
    }
}
