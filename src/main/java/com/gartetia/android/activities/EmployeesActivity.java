/*
 * Shows the employees in a paged list. onCreate wires the adapter over the shared employees list,
 * an empty view with an add-employee button, a scroll listener and EmployeesTask, then loads from
 * offset 0. loadEmployees is guarded by the loading flag; on success it records hasMore from the
 * page end flag, appends the page (clearing first on retry) and switches between the title and the
 * empty view. Every callback path ends in onLoadFinished, which clears the flag and the loaders.
 */
package com.gartetia.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetia.android.R;
import com.gartetia.android.model.Employee;

import app.ui.adapter.EmployeeAdapter;
import app.dto.EmployeesPage;
import app.launch.UiUtils;
import retrofit2.Call;
import retrofit2.Response;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.network.BaseCallback;

import java.util.ArrayList;

import app.listeners.AddEmployeeClickListener;
import app.listeners.EmployeesListener;
import app.listeners.EmployeesScrollListener;
import app.listeners.EmployeesTask;

public class EmployeesActivity extends AppCompatActivity {

    public static final int NO_VALUE = 0;
    public LinearLayout emptyLayout;
    public RecyclerView employeesRecycler;
    public EmployeesTask employeesTask;
    /**
     * A self-reference used as the context for the helpers and for the alive check in the
     * callback.
     */
    public EmployeesActivity activity;

    /**
     * Set from the page's end flag, so it is false once the server reports the last page.
     */
    public boolean hasMore;
    public boolean loading;
    public EmployeeAdapter employeesAdapter;
    /**
     * The adapter is built over this same list instance, and pages are appended to it in place.
     */
    public final ArrayList<Employee> employees = new ArrayList<>();
    public TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employees);

        activity = EmployeesActivity.this;

        UiUtils.setupToolbar(activity, null, UiUtils.getString(R.string.employee_manager), NO_VALUE, true);

        titleText = findViewById(R.id.txt_title);
        emptyLayout = findViewById(R.id.li_empty);
        employeesRecycler = findViewById(R.id.rec_employees);
        employeesAdapter = new EmployeeAdapter(activity, employees, new EmployeesListener(this));
        UiUtils.setLinearLayout(1, employeesRecycler);
        employeesRecycler.setAdapter(employeesAdapter);
        employeesRecycler.addOnScrollListener(new EmployeesScrollListener(this));

        final View rootView = getRootView();
        UiUtils.setupEmptyView(rootView, UiUtils.getString(R.string.empty_employee_list_title),
                UiUtils.getString(R.string.empty_employee_list_description), R.drawable.ic_empty_employee);

        final String btnLabel = UiUtils.getString(R.string.add_new_employee);
        UiUtils.setupEmptyViewButton(rootView, new AddEmployeeClickListener(this), btnLabel);

        employeesTask = new EmployeesTask(this, activity);

        // The full-page loader covers the first load; onLoadFinished turns it off.
        UiUtils.setPageLoading(rootView, true);
        // Retry set to true makes the first response replace the list rather than add to it.
        loadEmployees(0, false, true);
    }

    public final void loadEmployees(final int offset, final boolean small, final boolean retry) {
        // A request made while one is in flight is dropped, not queued.
        if (loading) {
            return;
        }

        loading = true;

        UiUtils.setListLoading(getRootView(), small);

        Call<ApiResponse<EmployeesPage>> apiCall = ApiFactory.getApi().getEmployees(offset);
        BaseCallback<ApiResponse<EmployeesPage>> callback = new BaseCallback<ApiResponse<EmployeesPage>>() {
            @Override
            public final void onSuccess(Response response) {
                final EmployeesPage employeesPage = (EmployeesPage) ((ApiResponse) response.body()).getResult();
                hasMore = !employeesPage.isEnd();

                final ArrayList<Employee> newItems = employeesPage.getEmployees();

                // The list and views change only while the activity is alive, but onLoadFinished
                // still runs in either case.
                if (UiUtils.isActivityAlive(activity)) {
                    if (retry) {
                        employees.clear();
                    }

                    UiUtils.appendItems(employeesAdapter, employees, newItems);

                    if (employees.isEmpty()) {
                        titleText.setVisibility(View.GONE);
                    } else {
                        titleText.setVisibility(View.VISIBLE);
                    }

                    // An empty list after appending shows the empty layout and hides the title;
                    // otherwise the reverse.
                    if (employees.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        titleText.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        titleText.setVisibility(View.VISIBLE);
                    }
                }

                onLoadFinished();
            }

            @Override
            public final void handleErrorBody(Call<ApiResponse<EmployeesPage>> call, Response<ApiResponse<EmployeesPage>> response) {
                super.handleErrorBody(call, response);
                onLoadFinished();
            }

            @Override
            public final void onErrorMessage(String message) {
                onLoadFinished();
            }
        };
        UiUtils.enqueue(apiCall, callback, activity, true);
    }

    /**
     * All three loaders are cleared, whichever one the request turned on.
     */
    public final void onLoadFinished() {
        loading = false;
        View rootView = getRootView();

        UiUtils.setPageLoading(rootView, false);
        UiUtils.setSubmitLoading(rootView, false);
        UiUtils.setListLoading(rootView, false);
    }

    public final View getRootView() {
        return UiUtils.getRootView(activity);
    }
}
