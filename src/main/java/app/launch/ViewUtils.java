package app.launch;

import com.gartetia.android.model.Ticket;

/**
 * Holder of the new-ticket form's upload listener type.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * ImageUploadController2.UploadListener under the new-ticket names: onFailed = a file failed,
     * onSubmit = every file is up (post the ticket), onTicketCreated = the ticket is complete.
     */
    public interface TicketActionListener extends ImageUploadController2.UploadListener {
        void onFailed();

        void onSubmit();

        void onTicketCreated(Ticket ticket);

        @Override
        default void onUploadIncomplete() {
            onFailed();
        }

        @Override
        default void onAllUploaded() {
            onSubmit();
        }

        @Override
        default void onFileSelected(Ticket ticket) {
            onTicketCreated(ticket);
        }
    }
}
