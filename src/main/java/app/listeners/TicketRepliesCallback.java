/*
 * Handles the response that loads a ticket's replies into TicketRepliesActivity. On success, and
 * only while the activity is active, it replaces the replies and posts a refresh task on the
 * scroll view. It then shows or hides the reply box and submit button by the ticket's closed
 * state, saves the navbar setting status to the local database and rebuilds the main activity's
 * badges. When the screen was opened with unread replies, it also reloads an active
 * TicketActivity. onErrorMessage always closes the screen after hiding both indicators, and an
 * error body closes it unless the code is 403.
 */
package app.listeners;

import app.database.dao.StoreDataDao;
import app.dto.TicketNavbarSettings;
import app.launch.UiUtils;
import app.network.ApiResponse;
import app.network.BaseCallback;
import com.gartetia.android.activities.MainActivity;
import com.gartetia.android.activities.TicketActivity;
import com.gartetia.android.activities.TicketRepliesActivity;
import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Ticket;
import com.gartetia.android.model.TicketReply;
import com.gartetia.android.utils.MyApplication;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public final class TicketRepliesCallback extends BaseCallback<ApiResponse<TicketNavbarSettings>>
{
    public final TicketRepliesActivity activity;

    public TicketRepliesCallback(TicketRepliesActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response)
    {
        TicketRepliesActivity activity;

        // The body's result is cast to TicketNavbarSettings, the type this callback is declared
        // with.
        TicketNavbarSettings data = (TicketNavbarSettings) ((ApiResponse) response.body()).getResult();

        activity = this.activity;

        // Nothing is updated when the replies screen is no longer active, and that includes the
        // database save and badge refresh.
        if (
                UiUtils.isActive(activity.activityRef)
        )
        {

            Ticket ticketFromResponse;
            ticketFromResponse = data.getTicket();

            ArrayList<TicketReply> repliesList;

            repliesList = activity.replies;

            // Cleared before adding, so a reload replaces the replies instead of appending to
            // them.
            repliesList.clear();

            activity.hasDraft = true;

            List<TicketReply> items = ticketFromResponse.getReplies();

            UiUtils.addAllAndNotify(activity.replyAdapter,
                    repliesList, items);

            // post defers the task until the scroll view handles its message queue, after this
            // update has been applied.
            activity.scrollView.post(new TicketRepliesRefreshTask(activity));

            if (
                    ticketFromResponse.isClosed()
            )
            {

                // 8 is View.GONE, so a closed ticket hides the reply input and submit button; 0 is
                // View.VISIBLE, so an open ticket shows them.
                activity.textBoxLayout.setVisibility(8);

                activity.submitFrame.setVisibility(8);

            }
            else
            {

                activity.textBoxLayout.setVisibility(0);

                activity.submitFrame.setVisibility(0);

            }

            String navbarSettingStatus;

            navbarSettingStatus = data.getNavbarSettingStatus();
            AppDatabase databaseInstance = AppDatabase.getInstance(MyApplication.appContext);
            StoreDataDao storeDataDao = databaseInstance.storeDataDao();
            // The status is saved before the main activity's badge views are rebuilt below.
            storeDataDao.saveNavbarSettingStatus(navbarSettingStatus);
            MainActivity mainActivity;
            mainActivity = MyApplication.mainActivity;
            if (
                    UiUtils.isActive(mainActivity)
            )
            {

                UiUtils.initBadgeViews(mainActivity);

            }

            // Only a nonzero unread count in the launching intent triggers the reload. isLoading
            // on the active TicketActivity is set to false just before loadTickets(0, true, true)
            // runs.
            if (activity.getIntent().getIntExtra("unreadTicketRepliesCount", 0) != 0)
            {

                TicketActivity ticketActivityInstance = MyApplication.instance.ticketActivity;

                if (
                        UiUtils.isActive(ticketActivityInstance)
                )
                {

                    ticketActivityInstance.isLoading = false;

                    ticketActivityInstance.loadTickets(0, true, true);

                }

            }

        }

    }

    /**
     * Any message leads to the same result: both indicators are hidden and the screen is finished.
     */
    @Override
    public final void onErrorMessage(String errorMessage)
    {
        TicketRepliesActivity repliesActivity = this.activity;
        UiUtils.showProgress(UiUtils.getRootView(repliesActivity.activityRef), false);

        UiUtils.showLoading(UiUtils.getRootView(repliesActivity.activityRef), false);
        UiUtils.finishActivity(repliesActivity.activityRef);
    }

    @Override
    public final void handleErrorBody(Call<ApiResponse<TicketNavbarSettings>> call, Response<ApiResponse<TicketNavbarSettings>> response) {
        TicketRepliesActivity repliesActivity;
        // The base handling runs before the indicators are hidden and the code is checked.
        super.handleErrorBody(call, response);

        repliesActivity = this.activity;
        UiUtils.showProgress(UiUtils.getRootView(repliesActivity.activityRef), false);

        UiUtils.showLoading(UiUtils.getRootView(repliesActivity.activityRef), false);

        // The code is read from the parsed error body; 403 keeps the screen open, and any other
        // code closes it.
        int code = response.body().getError().getCode();
        if (code != 403) {
            UiUtils.finishActivity(repliesActivity.activityRef);
        }

    }
}
