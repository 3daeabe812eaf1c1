/*
 * Click listener that sets the given toggle to unchecked, whichever view was clicked.
 */
package app.listeners;

import android.view.View;

import app.launch.EnableToggle;

public final class ButtonClickListener implements View.OnClickListener {
    public final EnableToggle target;
    public ButtonClickListener(EnableToggle target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.setChecked(false);
    }
}
