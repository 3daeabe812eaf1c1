/*
 * Click handler that disables the given EnableToggle only when its disableCheck box is unchecked
 * at click time; a checked box makes the click do nothing.
 */
package app.launch;

import android.view.View;

public final class CheckedClickListener2 implements View.OnClickListener {
    public final EnableToggle toggle;

    public CheckedClickListener2(EnableToggle toggle) {
        this.toggle = toggle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EnableToggle toggle = this.toggle;
        if (!toggle.disableCheck.isChecked()) {
            toggle.disable();
        }
    }
}
