/*
 * Shows a paged list of app version change logs in a RecyclerView. onCreate wires the list and the
 * scroll listener, then requests page 0. loadChangeLogs sends a request whose result goes into
 * changeLogs, the list the adapter shares. The static onRequestFinished resets the loading flag
 * and both indicators on each of the three callback paths. isLoading is the shared guard that
 * keeps at most one request in flight.
 */
package com.gartetia.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ChangeLogAdapter;

import app.network.BaseCallback;
import app.network.ApiFactory;
import app.network.ApiResponse;

import com.gartetia.android.R;
import com.gartetia.android.model.ChangeLog;
import com.gartetia.android.webservice.apiresponse.ChangeLogResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import app.launch.UiUtils;

import ui.ChangeLogScrollListener;

public class AppVersionChangeLogsActivity extends AppCompatActivity {

    public AppVersionChangeLogsActivity activity;
    public final ArrayList<ChangeLog> changeLogs = new ArrayList<>();

    public ChangeLogAdapter adapter;
    /**
     * isLoading is true from the moment a request is sent until onRequestFinished runs;
     * isRefreshing is read only as the load-more indicator state.
     */
    public boolean isLoading = false, isRefreshing;
    public boolean hasMore = false;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_version_change_logs);
        activity = this;
        UiUtils.setupToolbar(this, null,
                UiUtils.getString(R.string.updates), 0, true);

        recyclerView = findViewById(R.id.rec_changes);
        adapter = new ChangeLogAdapter(activity, changeLogs);
        UiUtils.setLinearLayout(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ChangeLogScrollListener(this));

        loadChangeLogs(0, true, true);
    }

    public final void loadChangeLogs(int page, final boolean firstPage, final boolean showProgress) {
        // A call made while a request is pending is dropped rather than queued, so repeated calls
        // during that time add no duplicate pages.
        if (isLoading) return;
        isLoading = true;
        if (showProgress) {
            UiUtils.setLoading(UiUtils.getRootView(activity), true);
        }
        UiUtils.setLoadMore(UiUtils.getRootView(activity), isRefreshing);
        UiUtils.enqueue(ApiFactory.getApi().showAppVersionChangeLogs(page), new BaseCallback<ApiResponse<ChangeLogResponse>>() {
            @Override
            public final void onSuccess(Response response) {
                final ChangeLogResponse data = (ChangeLogResponse) ((ApiResponse) response.body()).getResult();
                hasMore = data.hasMore();
                List<ChangeLog> endList = data.getChangeLogs();
                if (UiUtils.isAlive(activity)) {
                    // For the first page the list is cleared before adding, so a reload replaces
                    // the old entries instead of appending to them; later pages are appended.
                    if (firstPage) {
                        changeLogs.clear();
                    }
                    UiUtils.addItems(adapter, changeLogs, endList);
                }
                // This runs after the alive check as well, so the loading flag is released even
                // when the results were dropped.
                onRequestFinished(AppVersionChangeLogsActivity.this);
            }

            @Override
            public final void onErrorMessage(String message) {
                onRequestFinished(AppVersionChangeLogsActivity.this);
            }

            @Override
            public final void handleErrorBody(Call<ApiResponse<ChangeLogResponse>> call, Response<ApiResponse<ChangeLogResponse>> response) {
                super.handleErrorBody(call, response);
                onRequestFinished(AppVersionChangeLogsActivity.this);
            }
        }, activity, true);
    }

    public static void onRequestFinished(AppVersionChangeLogsActivity target) {
        target.isLoading = false;
        UiUtils.setLoading(UiUtils.getRootView(target.activity), false);
        UiUtils.setLoadMore(UiUtils.getRootView(target.activity), false);
    }
}
