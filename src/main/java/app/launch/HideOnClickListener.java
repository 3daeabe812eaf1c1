/*
 * On click, sets the owner's limitAlert to GONE, so the alert disappears and stops taking layout
 * space.
 */
package app.launch;

import android.view.View;

public final class HideOnClickListener implements View.OnClickListener {
    public final MediaCountErrorView owner;

    public HideOnClickListener(MediaCountErrorView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.limitAlert.setVisibility(View.GONE);
    }
}
