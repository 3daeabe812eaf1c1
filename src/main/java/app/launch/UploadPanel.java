/*
 * Drives a single file-upload panel. startUpload turns a picked URI into a media attachment,
 * cancels any running upload, and shows the file name and size. It then sends the file as a
 * multipart form whose body reports progress to DownloadProgressListener, and UploadCallback
 * updates the panel with the result. The file, uploadEnabled, uploadCall and cancelled fields are
 * shared with those classes and with resetUpload. The callback is told when an upload starts, when
 * the panel is cleared and when media is returned.
 */
package app.launch;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;

import java.io.File;

import app.network.ApiResponse;
import app.network.ApiFactory;
import app.dto.MediaParcel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public final class UploadPanel {
    public final FragmentActivity activity;
    public final UploadPanelCallback callback;
    public File file;
    public FrameLayout cancelButton;
    public FrameLayout progressFrame;
    public LinearLayout uploadLayout;
    public ProgressBar progressBar;
    public TextView uploadedMbText;
    public TextView statusText;
    public TextView percentText;
    public TextView totalPercentText;
    public TextView nameText;
    /**
     * False while an upload runs; set back to true after success or a reset.
     */
    public boolean uploadEnabled;
    /**
     * The running request, kept so that cancel can stop it. Each startUpload replaces it.
     */
    public Call<ApiResponse<MediaParcel>> uploadCall;
    /**
     * Set by cancel() and cleared when a new upload starts. UploadCallback reads it to decide whether a
     * failure is reported.
     */
    public boolean cancelled;

    public UploadPanel(FragmentActivity activity, View view, UploadPanelCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.file = null;
        // With no live activity the view fields stay null; startUpload checks liveness again
        // before touching them.
        if (UiUtils.isActivityAlive(activity)) {
            cancelButton = (FrameLayout) view.findViewById(R.id.frm_cancel);
            uploadLayout = (LinearLayout) view.findViewById(R.id.li_upload);
            statusText = (TextView) view.findViewById(R.id.txt_upload_status);
            progressFrame = (FrameLayout) view.findViewById(R.id.frm_upload);
            uploadedMbText = (TextView) view.findViewById(R.id.txt_uploaded_mb);
            progressBar = (ProgressBar) view.findViewById(R.id.prg_upload);
            nameText = (TextView) view.findViewById(R.id.txt_name);
            percentText = (TextView) view.findViewById(R.id.txt_uploaded_percent);
            totalPercentText = (TextView) view.findViewById(R.id.txt_total_percent);
            progressFrame.setVisibility(View.GONE);
            // The cancel button works through UploadCancelClickListener, which receives this
            // panel.
            cancelButton.setOnClickListener(new UploadCancelClickListener(this));
        }
    }

    /**
     * The flag is set before the call is cancelled, so the failure raised by the cancellation is
     * not reported by UploadCallback.
     */
    public final void cancel() {
        cancelled = true;
        UiUtils.cancelCall(uploadCall);
    }

    public final void startUpload(Uri uri, int titleText) {
        MediaFile mediaObject = FilePickerHelper.createAttachment(uri);
        // A URI that yields no attachment ends the call here, with nothing shown.
        if (mediaObject == null) {
            return;
        }
        if (!UiUtils.isActivityAlive(activity)) {
            return;
        }
        // Any previous upload is cancelled first. The flag is then cleared so that failures of the
        // new request are reported again.
        cancel();
        cancelled = false;
        file = new File(mediaObject.localPath);
        nameText.setText(mediaObject.getFileName());
        uploadLayout.setVisibility(View.VISIBLE);
        uploadEnabled = false;
        // The status line inserts the localized title into the uploading message, in accent and
        // light primary colours.
        setStatus(R.color.colorAccent, R.color.colorPrimaryLight,
                String.format(UiUtils.getString(R.string.uploadingWithTitle),
                        UiUtils.getString(titleText)));
        callback.onStarted();
        // The total label shows the file size in megabytes before anything is sent.
        totalPercentText.setText(UiUtils.formatFileSize(UiUtils.fileSizeMb(file.getPath())));
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                new ProgressFileRequestBody(file, "*/*",
                        new DownloadProgressListener(this)));
        uploadCall = ApiFactory.getApi().uploadImage(filePart,
                RequestBody.create(MultipartBody.FORM, "general"));
        // If the API returns no call, the request is skipped and the callback gets onCleared.
        // Otherwise the response goes to UploadCallback.
        if (uploadCall == null) {
            callback.onCleared();
        } else {
            UiUtils.enqueue(uploadCall, new UploadCallback(this), activity, true);
        }
        progressFrame.setVisibility(View.VISIBLE);
    }

    /**
     * The status text takes the accent colour, while the uploaded-megabytes and percent labels
     * take the primary colour.
     */
    public final void setStatus(int accentRes, int primaryRes, String text) {
        statusText.setText(text);
        uploadedMbText.setTextColor(UiUtils.getColor(primaryRes));
        statusText.setTextColor(UiUtils.getColor(accentRes));
        percentText.setTextColor(UiUtils.getColor(primaryRes));
    }

    /**
     * Returns the panel to its idle state after an error. It hides the progress frame, drops the
     * file, allows uploads again and tells the callback the panel is cleared.
     */
    public static void resetUpload(UploadPanel panel) {
        panel.progressFrame.setVisibility(View.GONE);
        panel.file = null;
        panel.uploadEnabled = true;
        panel.callback.onCleared();
    }

    public interface UploadPanelCallback {
        void onSelected(MediaFile mediaFile);

        void onCleared();

        void onStarted();
    }
}
