package ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.activities.BulkPriceHistoryActivity;

/**
 * Loads the next page of the history when the list nears its end, while the server has more. The
 * page is asked for by the count already listed, as the other paged lists do.
 */
public final class BulkHistoryScrollListener extends RecyclerView.OnScrollListener {

    public final BulkPriceHistoryActivity activity;

    public BulkHistoryScrollListener(BulkPriceHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (activity.historyItems.size() - lastVisible <= 4 && activity.hasMore) {
            activity.showProgress = true;
            activity.loadHistory(activity.historyItems.size(), false, false);
        }
    }
}
