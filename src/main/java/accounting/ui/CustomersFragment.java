/*
 * Lists customers in a paged, searchable RecyclerView with swipe-to-refresh and an add button.
 * onViewCreated binds the views and helpers and starts the first load. refreshCustomers and
 * loadCustomers send requests; CustomerListCallback applies the results and ends each request
 * through finishLoading. Only one request runs at a time: a refresh made during a request sets
 * reloadPending and is run later by finishLoading, while a scroll load made then is dropped. The
 * helper classes read and write the public fields directly.
 */
package accounting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartetia.android.R;
import com.gartetia.android.model.CustomerProfile;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.dto.CustomerPage;
import app.launch.SearchHelper;
import app.launch.UiUtils;
import app.network.ApiFactory;
import app.network.ApiResponse;
import app.ui.adapter.CustomerAdapter;

import retrofit2.Call;

public class CustomersFragment
        extends Fragment
        implements CustomerAdapter.CustomerActionListener, View.OnClickListener {

    public final ArrayList<CustomerProfile> customers = new ArrayList<>();
    public boolean loading;
    public boolean hasMore;
    /**
     * Set by refreshCustomers and by the scroll listener; loadCustomers passes it to
     * UiUtils.setLoadingVisible.
     */
    public boolean resetOnLoad;
    public FragmentActivity activity;
    public View rootView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout loadMoreView;
    public FloatingActionButton scrollToTopButton;
    public SearchHelper searchBar;
    public CustomerAdapter adapter;
    public LinearLayout emptyView;
    public String searchQuery;
    public AppBarLayout appBar;
    /**
     * Records that a refresh was asked for during a request; several such requests become one
     * later refresh.
     */
    private boolean reloadPending;

    /**
     * Reloads from page 0 with refresh set, so the callback replaces the list. loadMore only sets
     * resetOnLoad, and loading chooses the full-screen indicator. When the refresh is delayed,
     * finishLoading later runs it as refreshCustomers(false, true), whatever arguments were first
     * given.
     */
    public final void refreshCustomers(boolean loadMore, boolean loading) {
        resetOnLoad = loadMore;
        if (this.loading) {
            reloadPending = true;
            return;
        }
        loadCustomers(0, true, loading);
    }

    /**
     * Returns at once while a request is running.
     */
    public final void loadCustomers(int page, boolean refresh, boolean fullLoading) {
        if (loading == true)
            return;
        loading = true;

        if (fullLoading) UiUtils.setFullLoadingVisible(rootView, true);

        Call<ApiResponse<CustomerPage>> product = ApiFactory.getApi()
                .customerList(page, UiUtils.nullIfEmpty(searchQuery));

        if (product == null)
            return;

        UiUtils.setLoadingVisible(rootView, resetOnLoad);
        UiUtils.callApi(product, new CustomerListCallback(this, refresh), activity, false);
    }

    /**
     * Static so that CustomerListCallback can call it. It hides both loading indicators and the
     * swipe spinner, then runs at most one waiting refresh; reloadPending is cleared first so the
     * refresh does not start another.
     */
    public static void finishLoading(CustomersFragment f) {
        f.loading = false;
        UiUtils.setFullLoadingVisible(f.rootView, false);
        UiUtils.setLoadingVisible(f.rootView, false);
        f.swipeRefreshLayout.setRefreshing(false);
        if (f.reloadPending) {
            f.reloadPending = false;
            f.refreshCustomers(false, true);
        }
    }

    @Override
    public final void onClick(View v) {

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_customers_list, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        activity = getActivity();

        appBar = view.findViewById(R.id.appbar);
        scrollToTopButton = view.findViewById(R.id.fab_scroll_to_top);
        recyclerView = view.findViewById(R.id.rec_customers);
        emptyView = view.findViewById(R.id.li_empty);
        loadMoreView = view.findViewById(R.id.li_load_more);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);

        // Clearing here stops the shared list from keeping rows from an earlier view when the
        // adapter is rebuilt.
        customers.clear();

        adapter = new CustomerAdapter(activity, customers, this);
        UiUtils.setLinearLayout(1, recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CustomerScrollListener(this));

        // searchQuery has to be non-null before the first load, because CustomerListCallback calls
        // equals on it.
        searchQuery = "";
        refreshCustomers(false, true);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Passes false for loading, so only the swipe spinner shows, and finishLoading
                // stops it.
                refreshCustomers(false, false);
            }
        });

        // Search events go through CustomerSearchListener, which updates searchQuery and
        // refreshes.
        searchBar = new SearchHelper(activity, rootView, new CustomerSearchListener(this));
        searchBar.queryInput.setHint(UiUtils.getStringRes(R.string.searchInCustomers));

        UiUtils.setupAppBar(view, activity);
        // The add button is handled by AddCustomerClickListener, which checks the login state.
        UiUtils.setupFab(rootView, new AddCustomerClickListener(this), UiUtils.getStringRes(R.string.addCustomerTitle));
    }

}
