package ui;

import android.content.Intent;

import com.gartetia.android.activities.BulkPriceHistoryActivity;
import com.gartetia.android.activities.DetailBulkHistoryActivity;
import com.gartetia.android.model.BulkPriceHistory;

/**
 * A history row opens that entry's detail, which reads it from the "historyBulkPrice" extra.
 */
public final class BulkHistoryItemClickListener {

    public final BulkPriceHistoryActivity activity;

    public BulkHistoryItemClickListener(BulkPriceHistoryActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(BulkPriceHistory history) {
        activity.startActivity(new Intent(activity, DetailBulkHistoryActivity.class).putExtra("historyBulkPrice", history));
    }
}
