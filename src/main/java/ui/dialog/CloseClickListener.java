/*
 * Click listener that closes the EditFullNameDialog it holds, without saving and without calling
 * back.
 */
package ui.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final EditFullNameDialog dialog;

    public CloseClickListener(EditFullNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
