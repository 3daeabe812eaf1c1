/*
 * Handles the reply after a ticket reply is posted on TicketRepliesActivity. On success it takes
 * the reply id from the response and at once issues completeTicket with it through the activity's
 * TicketManager, leaving the result to TicketCompletionCallback. On errors it only hides the
 * activity's progress indicator.
 */
package app.listeners;

import com.gartetia.android.activities.TicketRepliesActivity;

import app.dto.TicketReplyHolder;
import retrofit2.Call;
import retrofit2.Response;
import app.launch.TicketCompletionCallback;
import app.launch.TicketManager;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;

public final class TicketRepliesCallback2 extends BaseCallback<ApiResponse<TicketReplyHolder>> {

    public final TicketRepliesActivity activity;

    public TicketRepliesCallback2(TicketRepliesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        TicketReplyHolder result = ((ApiResponse<TicketReplyHolder>) response.body()).getResult();
        TicketManager ticketManager = activity.attachmentManager;
        int ticketId = result.getTicketReplyId();
        // The call is stored in the manager's completeCall before it runs, so the manager holds
        // the pending request.
        UiUtils.execute(ticketManager.completeCall = ApiFactory.getApi().completeTicket(ticketId),
                new TicketCompletionCallback(ticketManager), ticketManager.activity, true);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        TicketRepliesActivity.hideProgress(activity);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<TicketReplyHolder>> call, Response<ApiResponse<TicketReplyHolder>> response) {
        super.handleErrorBody(call, response);

        TicketRepliesActivity.hideProgress(activity);
    }

}
