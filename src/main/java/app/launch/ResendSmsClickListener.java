package app.launch;

import android.view.View;

/**
 * Resend button of the invoice link SMS: asks for confirmation, then sends the link again.
 */
public final class ResendSmsClickListener implements View.OnClickListener {
    public final ResendSmsViewHolder holder;

    public ResendSmsClickListener(ResendSmsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.showSendSmsConfirmDialog(false);
    }
}
