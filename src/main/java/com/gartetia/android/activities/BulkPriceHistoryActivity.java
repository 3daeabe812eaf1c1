/*
 * Lists the history of bulk price edits page by page and shows an empty-state layout when there is
 * nothing to list. onCreate sets up the toolbar, the empty view, an adapter with a click listener
 * and a scroll listener, then loads page 0. loadHistory fetches one page, replaces or appends into
 * historyItems, which the adapter shares, and toggles the empty layout. The static
 * onRequestFinished clears isLoading and both indicators and is called from each callback path, so
 * the guard at the top of loadHistory blocks only while a request is pending.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BulkHistoryAdapter;

import api.ApiCallback;
import api.ApiClient;
import api.ApiResponse;

import com.gartetia.android.R;
import com.gartetia.android.model.BulkPriceHistory;
import com.gartetia.android.webservice.apiresponse.BulkHistoryResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import helpers.ActivityUtils;

import ui.BulkHistoryItemClickListener;
import ui.BulkHistoryScrollListener;
import ui.ListLayoutHelper;

public class BulkPriceHistoryActivity extends AppCompatActivity {

    public BulkPriceHistoryActivity activity;
    public final ArrayList<BulkPriceHistory> historyItems = new ArrayList<>();

    public BulkHistoryAdapter adapter;
    /**
     * showProgress here is a field distinct from loadHistory's parameter of the same name; the
     * field is what feeds the load-more indicator.
     */
    public boolean isLoading = false, showProgress;
    public boolean hasMore = false;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_price_history);
        activity = this;
        ActivityUtils.setupToolbar(this, null, ActivityUtils.getString(R.string.history_of_edit_group_prices), 0, true);
        ActivityUtils.setupEmptyView(ActivityUtils.getRootView(activity), ActivityUtils.getString(R.string.bulk_price_empty_list_title), null, R.drawable.ic_empty_bulk_price_history);
        recyclerView = findViewById(R.id.rec_history);
        emptyLayout = findViewById(R.id.li_empty);
        adapter = new BulkHistoryAdapter(historyItems, activity, new BulkHistoryItemClickListener(this));
        ListLayoutHelper.setupLinearLayout(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new BulkHistoryScrollListener(this));
        loadHistory(0, true, true);
    }

    public final void loadHistory(int page, final boolean firstPage, final boolean showProgress) {
        // Returns at once while a request is pending, so a second call during that time is
        // dropped, not queued.
        if (isLoading) return;
        isLoading = true;
        if (showProgress) {
            ActivityUtils.setLoading(ActivityUtils.getRootView(activity), true);
        }
        ActivityUtils.setLoadMore(ActivityUtils.getRootView(activity), this.showProgress);
        ActivityUtils.enqueue(ApiClient.getService().showBulkPricesHistory(page), new ApiCallback<ApiResponse<BulkHistoryResponse>>() {
            @Override
            public final void onSuccess(Response response) {
                final BulkHistoryResponse data = (BulkHistoryResponse) ((ApiResponse) response.body()).getData();
                hasMore = data.hasMore();
                List<BulkPriceHistory> endList = data.getHistories();
                // A response that arrives after the activity is gone adds nothing to the list, but
                // hasMore is still updated above.
                if (ActivityUtils.isAlive(activity)) {
                    if (firstPage) {
                        historyItems.clear();
                    }
                    ActivityUtils.addItems(adapter, historyItems, endList);
                    // The empty check runs after the merge. For example, a first page with zero
                    // items shows the empty layout, while an empty later page leaves earlier rows
                    // visible and the layout hidden.
                    if (historyItems.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                    }
                }
                onRequestFinished(BulkPriceHistoryActivity.this);
            }

            @Override
            public final void onError(String message) {
                onRequestFinished(BulkPriceHistoryActivity.this);
            }

            @Override
            public final void c(Call<ApiResponse<BulkHistoryResponse>> call, Response<ApiResponse<BulkHistoryResponse>> response) {
                // After the superclass handling, this override releases the loading state too, so
                // this path also does not leave loadHistory blocked.
                super.c(call, response);
                onRequestFinished(BulkPriceHistoryActivity.this);
            }
        }, activity, true);
    }

    public static void onRequestFinished(BulkPriceHistoryActivity target) {
        target.isLoading = false;
        ActivityUtils.setLoading(ActivityUtils.getRootView(target.activity), false);
        ActivityUtils.setLoadMore(ActivityUtils.getRootView(target.activity), false);
    }
}
