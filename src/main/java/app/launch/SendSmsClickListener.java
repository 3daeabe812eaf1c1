package app.launch;

import android.view.View;

/**
 * Send button of the invoice link SMS: asks for confirmation, then sends the link to the customer.
 */
public final class SendSmsClickListener implements View.OnClickListener {
    public final ResendSmsViewHolder holder;

    public SendSmsClickListener(ResendSmsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.showSendSmsConfirmDialog(true);
    }
}
