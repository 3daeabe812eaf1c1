/*
 * Receives the result of an UploadPanel file upload. Network failures are reported through the
 * base class unless the panel was cancelled. Error bodies and error messages reset the panel for
 * another try. A successful response carrying media hands it to the panel callback and shows a
 * green success status.
 */
package app.launch;

import android.view.View;

import com.gartetia.android.R;
import com.gartetia.android.model.MediaFile;
import com.gartetia.android.utils.MyApplication;

import app.network.BaseCallback;
import app.network.ApiResponse;
import app.dto.MediaParcel;

public final class UploadCallback extends BaseCallback<ApiResponse<MediaParcel>> {
    public final UploadPanel owner;

    public UploadCallback(UploadPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onFailure(retrofit2.Call<ApiResponse<MediaParcel>> call, Throwable th) {
        if (!this.owner.cancelled) {
            super.onFailure(call, th);
        }
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<MediaParcel>> call, retrofit2.Response<ApiResponse<MediaParcel>> response) {
        super.handleErrorBody(call, response);
        UploadPanel.resetUpload(this.owner);
    }

    @Override
    public final void onErrorMessage(String str) {
        UploadPanel.resetUpload(this.owner);
    }

    @Override
    public final void onSuccess(retrofit2.Response<ApiResponse<MediaParcel>> response) {
        MediaFile media = response.body().getResult().getMedia();
        UploadPanel panel = this.owner;
        // A response without media changes nothing, leaving the progress frame visible and uploads
        // disabled.
        if (media != null) {
            UploadPanel.UploadPanelCallback callback = panel.callback;
            callback.onSelected(media);
            // onSelected runs before onCleared, so the receiver has the media before the panel
            // reports that it has been cleared.
            panel.file = null;
            panel.uploadEnabled = true;
            callback.onCleared();
            panel.progressFrame.setVisibility(View.GONE);
            panel.setStatus(R.color.colorGreen, R.color.colorGreen,
                    MyApplication.appContext.getString(R.string.successfullyUploadedToast));
        }
    }
}
