/*
 * Confirm action of a ColorOptionSheet. It asks the sheet's colorStore to refresh and then closes
 * the sheet.
 */
package app.bottomsheet;

import app.launch.UiUtils;

public final class ConfirmCallback implements UiUtils.SubmitCallback {
    public final ColorOptionSheet sheet;
    public ConfirmCallback(ColorOptionSheet sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public final void onSubmit() {
        sheet.colorStore.onRefresh();
        sheet.dismiss();
    }
}
