/*
 * Click listener that flips the dialog's checkBox on each tap, so a tap on a surrounding view acts
 * like a tap on the box itself.
 */
package ui.dialog;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckBoxToggleListener implements View.OnClickListener {
    public final PrintSenderDialog dialog;

    public CheckBoxToggleListener(PrintSenderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CompoundButton checkBox = dialog.checkBox;
        checkBox.setChecked(!checkBox.isChecked());
    }
}
