package ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.activities.AppVersionChangeLogsActivity;

/**
 * Loads the next page of change logs when the list nears its end, until the server says it was the
 * last page. The page is asked for by the count already listed, as the other paged lists do.
 */
public final class ChangeLogScrollListener extends RecyclerView.OnScrollListener {

    public final AppVersionChangeLogsActivity activity;

    public ChangeLogScrollListener(AppVersionChangeLogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // hasMore holds the page's "end" flag: true once the last page has come.
        if (activity.changeLogs.size() - lastVisible <= 4 && !activity.hasMore) {
            activity.isRefreshing = true;
            activity.loadChangeLogs(activity.changeLogs.size(), false, false);
        }
    }
}
