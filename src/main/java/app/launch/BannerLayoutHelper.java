/*
 * Switches an upload banner row between states by setting which of its frames and delete button
 * are visible. resetState hides the delete button and the start, error and delete-error frames,
 * then lets showFileState choose success or delete depending on whether the file has a thumbnail.
 * showDownloading also pushes the file's progress into the percent text and the bar.
 */
package app.launch;

import android.view.View;

import app.ui.adapter.BaseBannersAdapter;
import com.gartetia.android.model.MediaFile;

public class BannerLayoutHelper {
    /**
     * Needs non-null holder and file. With a thumbUri only the success frame is made visible and
     * the delete button is left as it was, which is why resetState hides it first; without one the
     * delete button shows and success hides.
     */
    public void showFileState(BaseBannersAdapter.BaseBannersViewHolder  holder, MediaFile file) {
        if (file.thumbUri != null) {
            holder.uploadSuccessFrame.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.uploadSuccessFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Needs a non-null holder; the error frame, carrying text, is the only one left visible.
     */
    public void showErrorState(BaseBannersAdapter.BaseBannersViewHolder  holder, String text) {
        holder.uploadStartFrame.setVisibility(View.GONE);
        holder.uploadErrorText.setText(text);
        holder.uploadErrorFrame.setVisibility(View.VISIBLE);
        holder.deleteButton.setVisibility(View.GONE);
        holder.uploadSuccessFrame.setVisibility(View.GONE);
        holder.deleteErrorFrame.setVisibility(View.GONE);
    }

    /**
     * Example: index 45 sets the text to "45 %" and the bar to 45; a null holder is ignored.
     */
    public static void setProgressText(BaseBannersAdapter.BaseBannersViewHolder holder, int index) {
        if (holder != null) {
            holder.imageIndexText.setText(index + " %");
            holder.uploadProgressBar.setProgress(index);
        }
    }


    public void showDefaultState(BaseBannersAdapter.BaseBannersViewHolder  holder) {
        holder.uploadStartFrame.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.uploadErrorFrame.setVisibility(View.GONE);
        holder.uploadSuccessFrame.setVisibility(View.GONE);
        holder.deleteErrorFrame.setVisibility(View.GONE);
    }

    public void resetState(BaseBannersAdapter.BaseBannersViewHolder holder, MediaFile file) {
        if (holder != null) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.uploadStartFrame.setVisibility(View.GONE);
            holder.uploadErrorFrame.setVisibility(View.GONE);
            holder.deleteErrorFrame.setVisibility(View.GONE);
            showFileState(holder, file);
        }
    }

     /**
      * file must be non-null here because its progress is read.
      */
     public void showDownloading(BaseBannersAdapter.BaseBannersViewHolder holder, MediaFile file) {
        if (holder != null) {
            holder.uploadStartFrame.setVisibility(View.VISIBLE);
            holder.uploadErrorFrame.setVisibility(View.GONE);
            holder.uploadSuccessFrame.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.deleteErrorFrame.setVisibility(View.GONE);
            setProgressText(holder, file.progress);
        }
    }

    /**
     * Only the delete-error frame stays visible.
     */
    public void showCompleted(BaseBannersAdapter.BaseBannersViewHolder holder) {
        if (holder != null) {
            holder.uploadStartFrame.setVisibility(View.GONE);
            holder.uploadErrorFrame.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.uploadSuccessFrame.setVisibility(View.GONE);
            holder.deleteErrorFrame.setVisibility(View.VISIBLE);
        }
    }

}
