/*
 * Adapts a UiUtils.ActionCallback to a view click listener, so each click on the view calls the
 * callback's onAction with no arguments.
 */
package app.launch;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final UiUtils.ActionCallback action;

    public ActionClickListener(UiUtils.ActionCallback callback) {
        this.action = callback;
    }

    @Override
    public final void onClick(View v) {
        this.action.onAction();
    }
}
