/*
 * Submit handler for LicenceDialog: trims the typed code, so "  AB12 " becomes "AB12", and passes
 * it to UiUtils.submitCode together with the dialog's dialog field.
 */
package ui.dialog;

import android.view.View;

import app.launch.UiUtils;

public final class SubmitTextClickListener implements View.OnClickListener {
    public final LicenceDialog dialog;

    public SubmitTextClickListener(LicenceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        LicenceDialog dialog = this.dialog;
        String code = dialog.codeInput.getText().toString().trim();
        UiUtils.submitCode(dialog.dialog, code);
    }
}
