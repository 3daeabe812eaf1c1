/*
 * Handles the response of a ticket request for an upload controller. On success it passes the
 * ticket to the controller's listener, then clears the controller's image list and refreshes the
 * list view. Both error paths report onLoadError to the same listener.
 */
package app.launch;

import app.dto.TicketHolder;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class ItemsLoadCallback extends BaseCallback<ApiResponse<TicketHolder>> {
    public final ImageUploadController2 owner;

    public ItemsLoadCallback(ImageUploadController2 imageUploadController) {
        this.owner = imageUploadController;
    }

    @Override
    public final void handleErrorBody(retrofit2.Call<ApiResponse<TicketHolder>> call, retrofit2.Response<ApiResponse<TicketHolder>> response) {
        // Runs the base error handling before telling the listener.
        super.handleErrorBody(call, response);
        this.owner.listener.onLoadError();
    }

    @Override
    public final void onErrorMessage(String str) {
        this.owner.listener.onLoadError();
    }

    @Override
    public final void onSuccess(retrofit2.Response response) {
        // The body and its result are used without null checks, so a successful response must
        // carry a TicketHolder.
        TicketHolder ticketHolder = (TicketHolder) ((ApiResponse) response.body()).getResult();
        ImageUploadController2 imageUploadController = this.owner;
        imageUploadController.listener.onTicketLoaded(ticketHolder.getTicket());
        // Cleared after the listener is told; notifyDataSetChanged then redraws the now empty
        // list.
        imageUploadController.images.clear();
        imageUploadController.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
