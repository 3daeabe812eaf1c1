package app.payment;

import app.dialog.ConfirmationDialog;

/**
 * Answers of the enable-online-payment dialog.
 */
public final class PaymentHandler {

    /**
     * ConfirmationDialog.Listener under the dialog's own names: onComplete for the action (enable)
     * button, onFailure for the other (disable) button, onStart when the dialog closes.
     */
    public interface PaymentListener extends ConfirmationDialog.Listener {
        void onStart();

        void onFailure();

        void onComplete();

        @Override
        default void onNegativeClicked() {
            onComplete();
        }

        @Override
        default void onPositiveClicked() {
            onFailure();
        }

        @Override
        default void onDismissed() {
            onStart();
        }
    }
}
