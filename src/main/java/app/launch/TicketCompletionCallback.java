/*
 * Hands the outcome of a ticket completion request to the UploadListener kept by the
 * ImageUploadController2. Success passes the ticket from the response, and both error paths call
 * onUploadIncomplete; handleErrorBody runs the base handling first. Once manager.cancelled is set,
 * every outcome is dropped.
 */
package app.launch;

import app.dto.TicketHolder;
import app.network.ApiResponse;
import app.network.BaseCallback;
import retrofit2.Response;

/**
 * BaseCallback of Api.completeTicket: hands the completed ticket to the form's UploadListener
 * (onFileSelected); an error gives the form back (onUploadIncomplete).
 */
public final class TicketCompletionCallback extends BaseCallback<ApiResponse<TicketHolder>> {

    public final ImageUploadController2 manager;

    public TicketCompletionCallback(ImageUploadController2 manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Response<ApiResponse<TicketHolder>> response) {
        // A form that was left or reset must not get a late result, so a cancelled manager ends
        // here.
        if (manager.cancelled) return;
        // Assumes a body with a result; the ticket is read from it at once.
        manager.listener.onFileSelected(response.body().getResult().getTicket());
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        if (manager.cancelled) return;
        manager.listener.onUploadIncomplete();
    }

    @Override
    public void handleErrorBody(retrofit2.Call<ApiResponse<TicketHolder>> call, Response<ApiResponse<TicketHolder>> response) {
        super.handleErrorBody(call, response);
        if (manager.cancelled) return;
        manager.listener.onUploadIncomplete();
    }
}
