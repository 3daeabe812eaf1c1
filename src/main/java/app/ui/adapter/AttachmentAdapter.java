/*
 * Binds a list of MediaFile attachments into RecyclerView rows, each showing the file name, a size
 * label, its 1-based position and a delete button. The adapter reads the caller's list directly,
 * so getItemCount and each bind see its current contents, and changes show only after the owner
 * notifies the adapter. A tap on delete goes through AttachmentRemoveListener, which reports the
 * row position to the AttachmentCallback. Each bind also switches the row between an error layout
 * and an upload-progress layout, based on the file's busy state.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

import app.launch.UiUtils;

public final class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so removals made by the callback's owner are seen by the next bind and
     * count.
     */
    public final List<MediaFile> items;

    public final AttachmentCallback callback;


    public AttachmentAdapter(ArrayList<MediaFile> _items, AttachmentCallback _callback) {
        items = _items;
        callback = _callback;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_ticket_attach_item, parent, false);

        return new AttachmentViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder_, int position) {

        AttachmentViewHolder holder = (AttachmentViewHolder) holder_;

        MediaFile attachment = items.get(position);

        String fileName = attachment.getFileName();
        UiUtils.setText(holder.fileNameText, fileName);

        String fileSize = UiUtils.fileSizeText(attachment.localPath);
        holder.totalSizeText.setText(fileSize);

        // Rows are numbered from 1: position 0 shows "1" and position 4 shows "5".
        String fileCount = "" + (position + 1);
        holder.fileCountText.setText(fileCount);

        // Each bind makes a new listener that captures this row's attachment and holder. The
        // position is read only when the button is tapped, so it stays correct after rows above
        // are removed.
        holder.deleteButton.setOnClickListener(
            new AttachmentRemoveListener(this, attachment, holder));

        // Show the error state or the upload progress:
        if (attachment.isBusy()) {

            // When isBusy() is true, the size and progress views give way to errorText, which
            // holds errorMessage, and the file block gets the red-stroked background.
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.uploadProgress.setVisibility(View.GONE);
            holder.sizeProgressLayout.setVisibility(View.GONE);
            holder.errorText.setVisibility(View.VISIBLE);
            holder.totalSizeText.setVisibility(View.GONE);

            holder.errorText.setText(attachment.errorMessage);

            Drawable drawable = UiUtils.getDrawable(R.drawable.round_gray4_r10_with_red_stroke);
            holder.fileDataLayout.setBackground(drawable);
        }
        else {

            // Both branches set every toggled view and the background, because a recycled holder
            // keeps whatever state the previous item left on it.
            holder.progressLayout.setVisibility(View.GONE);
            holder.uploadProgress.setVisibility(View.VISIBLE);
            holder.sizeProgressLayout.setVisibility(View.VISIBLE);
            holder.totalSizeText.setVisibility(View.VISIBLE);
            holder.errorText.setVisibility(View.GONE);

            Drawable drawable = UiUtils.getDrawable(R.drawable.round_gray4_r10);
            holder.fileDataLayout.setBackground(drawable);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    /**
     * Called with the adapter position of a row whose delete button was tapped and whose file is
     * not marked uploaded.
     */
    public interface AttachmentCallback {
        void onRemove(int position);
    }


    /**
     * Finds the row's views once, when the row is created, so each bind only sets values on the
     * cached references.
     */
    public final class AttachmentViewHolder extends RecyclerView.ViewHolder {

        public final TextView fileNameText, totalSizeText,
            totalUploadText, uploadedSizeText, errorText, fileCountText;

        public final ProgressBar uploadProgress;
        public final ImageView deleteButton, doneIcon;

        public final LinearLayout sizeProgressLayout, progressLayout, fileDataLayout;

        public AttachmentViewHolder(View itemView) {
            super(itemView);

            fileDataLayout = itemView.findViewById(R.id.li_fileData);
            progressLayout = itemView.findViewById(R.id.li_progress);

            deleteButton = itemView.findViewById(R.id.img_delete);

            fileNameText = itemView.findViewById(R.id.txt_fileName);
            totalSizeText = itemView.findViewById(R.id.txt_totalFileSize);

            TextView totalSizeText = itemView.findViewById(R.id.txt_totalSizeForUploadTitle);
            this.totalUploadText = itemView.findViewById(R.id.txt_totalSizeForUpload);

            errorText = itemView.findViewById(R.id.txt_error);

            TextView uploadedText = itemView.findViewById(
                R.id.txt_uploadedSizeText);

            this.uploadedSizeText = itemView.findViewById(R.id.txt_uploadedSize);
            uploadProgress = itemView.findViewById(R.id.prg_upload);
            doneIcon = itemView.findViewById(R.id.img_uploadDone);
            sizeProgressLayout = itemView.findViewById(
                R.id.li_uploadSizeProgress);

            fileCountText = itemView.findViewById(R.id.txt_fileCount);
        }
    }
}
