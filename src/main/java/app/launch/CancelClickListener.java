/*
 * Forwards a click to the owner's send-SMS confirm dialog with false, where ConfirmClickListener
 * passes true.
 */
package app.launch;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ResendSmsViewHolder owner;

    public CancelClickListener(ResendSmsViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showSendSmsConfirmDialog(false);
    }
}
