/*
 * Click listener that runs the given UiUtils.ButtonAction on every click, whichever view was
 * clicked.
 */
package app.launch;

import android.view.View;

public final class ModalCancelClickListener implements View.OnClickListener {
    public final UiUtils.ButtonAction callback;

    public ModalCancelClickListener(final UiUtils.ButtonAction callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.perform();
    }
}
