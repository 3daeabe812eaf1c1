/*
 * Forwards a click to the owner's send-SMS confirm dialog with true, where CancelClickListener
 * passes false.
 */
package app.launch;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ResendSmsViewHolder owner;

    public ConfirmClickListener(ResendSmsViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showSendSmsConfirmDialog(true);
    }
}
