/*
 * Connects the ticket-creation response to the completion request. onSuccess reads the reply id
 * from the body and enqueues Api.completeTicket with a TicketCompletionCallback built over the
 * form's ImageUploadController2. Both error paths put the screen back into its retry state through
 * AddTicketActivity.showRetryState.
 */
package app.listeners;

import com.gartetia.android.activities.AddTicketActivity;

import app.dto.TicketReplyHolder;
import app.launch.ImageUploadController2;
import app.launch.TicketCompletionCallback;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * BaseCallback of Api.createTicket: the new ticket's first reply is completed at once
 * (Api.completeTicket, then AddTicketCallback.onTicketCreated); an error gives the form back for a
 * retry.
 */
public final class AddTicketRequestCallback extends BaseCallback<ApiResponse<TicketReplyHolder>> {

    public final AddTicketActivity activity;

    public AddTicketRequestCallback(AddTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<ApiResponse<TicketReplyHolder>> response) {
        ImageUploadController2 manager = activity.formHelper;
        int replyId = response.body().getResult().getTicketReplyId();
        // The completion call is assigned to manager.retryCall before it is enqueued, so the
        // controller holds the request that is in flight.
        UiUtils.enqueue(manager.retryCall = ApiFactory.getApi().completeTicket(replyId),
                new TicketCompletionCallback(manager), activity, false);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        AddTicketActivity.showRetryState(activity);
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<TicketReplyHolder>> call, Response<ApiResponse<TicketReplyHolder>> response) {
        // super runs first, so BaseCallback's common error handling still happens before the form
        // is restored.
        super.handleErrorBody(call, response);
        AddTicketActivity.showRetryState(activity);
    }
}
