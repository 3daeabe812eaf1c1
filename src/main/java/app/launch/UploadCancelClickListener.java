package app.launch;

import android.view.View;

/**
 * Cancel button of an upload row: stops the running upload and resets the row.
 */
public final class UploadCancelClickListener implements View.OnClickListener {
    public final UploadPanel panel;

    public UploadCancelClickListener(UploadPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.cancel();
        UploadPanel.resetUpload(panel);
    }
}
