package app.launch;

import android.view.View;

/**
 * Click on the enable side of an EnableToggle: calls enable() only while that side is not chosen
 * yet.
 */
public final class EnableCheckClickListener implements View.OnClickListener {
    public final EnableToggle toggle;

    public EnableCheckClickListener(EnableToggle toggle) {
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        if (!toggle.enableCheck.isChecked()) {
            toggle.enable();
        }
    }
}
