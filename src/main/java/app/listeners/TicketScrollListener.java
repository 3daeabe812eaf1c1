/*
 * Pages the ticket list as the user scrolls and toggles the scroll-to-top button, passing the
 * recycler, app bar and 10 to UiUtils.toggleScrollButton.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.UiUtils;
import com.gartetia.android.activities.TicketActivity;

public final class TicketScrollListener extends RecyclerView.OnScrollListener {
    public final TicketActivity activity;

    public TicketScrollListener(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        LinearLayoutManager mLayoutManager = (LinearLayoutManager) activity.ticketsRecycler.getLayoutManager();
        int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
        // Load the next page when close to the end of the list
        if (activity.tickets.size() - lastVisibleItemPosition <= 4 && !activity.hasLoaded) {
            activity.isRefreshing = true;
            activity.loadTickets(activity.tickets.size(), false, false);
        }

        UiUtils.toggleScrollButton(activity.scrollToTopButton, recyclerView, activity.appBar, 10);
    }
}
