/*
 * Applies one page of tickets to the ticket list screen. Errors only hide progress. On success the
 * end-of-list flag goes into hasLoaded. The page's tickets replace the list when reload is set and
 * are appended otherwise, and the layout and empty image follow whether the list is empty.
 * Progress is hidden on every path.
 */
package app.listeners;

import android.view.View;

import app.dto.TicketsPage;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.activities.TicketActivity;
import com.gartetia.android.model.Ticket;

import java.util.List;

import retrofit2.Response;
import retrofit2.Call;

public final class TicketRequestCallback extends BaseCallback<ApiResponse<TicketsPage>> {
    public final TicketActivity activity;
    public final boolean reload;

    public TicketRequestCallback(TicketActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void handleErrorBody(Call<ApiResponse<TicketsPage>> call,
                                Response<ApiResponse<TicketsPage>> error) {
        super.handleErrorBody(call, error);
        TicketActivity.hideProgress(activity);
    }

    @Override
    public void onErrorMessage(String errorMessage) {
        TicketActivity.hideProgress(activity);
    }

    @Override
    public void onSuccess(Response response) {
        TicketsPage page = (TicketsPage) ((ApiResponse) response.body()).getResult();
        // hasLoaded is set before the activity check, so paging stops after the last page even if
        // the screen is no longer active.
        activity.hasLoaded = page.isEnd();
        List<Ticket> tickets = page.getTickets();
        if (UiUtils.isActive(activity.activityRef)) {
            // A null ticket list keeps the current items even on reload, and the empty-state check
            // then uses that unchanged list.
            if (tickets != null) {
                if (reload) {
                    activity.tickets.clear();
                }
                UiUtils.addItems(activity.adapter, activity.tickets, tickets);
            }
            activity.updateLayout(activity.tickets.size() == 0);
            if (activity.tickets.size() == 0) {
                activity.emptyImage.setVisibility(View.VISIBLE);
            } else {
                activity.emptyImage.setVisibility(View.GONE);
            }
        }
        TicketActivity.hideProgress(activity);
    }
}
