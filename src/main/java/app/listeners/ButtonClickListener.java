package app.listeners;

import android.view.View;

import app.launch.SwitchRow;

/**
 * Any click sets the row unchecked; it never checks it.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final SwitchRow target;
    public ButtonClickListener(SwitchRow target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.setChecked(false);
    }
}
