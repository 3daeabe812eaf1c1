/*
 * Shows the details of one bulk price edit, passed in as the "historyBulkPrice" parcelable extra.
 * onCreate titles the toolbar from that entry, binds an empty list to a RecyclerView and turns on
 * the loading indicator. It then asks the service for the entry's detail by id, handing the reply
 * to DetailHistoryCallback along with this activity.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BulkHistoryDetailAdapter;

import api.ApiClient;

import com.gartetia.android.R;
import com.gartetia.android.model.BulkHistoryItem;
import com.gartetia.android.model.BulkPriceHistory;

import java.util.ArrayList;

import helpers.ActivityUtils;

import ui.DetailHistoryCallback;
import ui.ListLayoutHelper;

public class DetailBulkHistoryActivity extends AppCompatActivity {

    public DetailBulkHistoryActivity activity;
    public FrameLayout summaryLayout;
    public TextView summaryText;
    public RecyclerView itemsRecyclerView;
    public BulkHistoryDetailAdapter adapter;
    public final ArrayList<BulkHistoryItem> items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_bulk_history);
        activity = this;

        summaryText = findViewById(R.id.txt_summary);
        summaryLayout = findViewById(R.id.frm_summary);
        itemsRecyclerView = findViewById(R.id.rec_detail);
        // The extra must be present and be a BulkPriceHistory; it is read once here for the title
        // and again below for the id.
        ActivityUtils.setupToolbar(activity, null, ((BulkPriceHistory) getIntent().getParcelableExtra("historyBulkPrice")).getTitle(), 0, true);

        adapter = new BulkHistoryDetailAdapter(activity, items);
        ListLayoutHelper.setupLinearLayout(itemsRecyclerView);
        itemsRecyclerView.setAdapter(adapter);

        // The loading indicator is turned on here and is not turned off anywhere in this class.
        ActivityUtils.setLoading(ActivityUtils.getRootView(activity), true);

        ActivityUtils.enqueue(ApiClient.getService().showHistoryDetail(((BulkPriceHistory) getIntent().getParcelableExtra("historyBulkPrice")).getId()), new DetailHistoryCallback(this), activity, false);

    }
}
