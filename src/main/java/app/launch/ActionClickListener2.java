/*
 * Click handler that cancels the given upload panel and then calls UploadPanel.resetUpload on it,
 * in that order.
 */
package app.launch;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {

    public final UploadPanel panel;

    public ActionClickListener2(UploadPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.cancel();
        UploadPanel.resetUpload(panel);
    }
}
