/*
 * Base fragment for a list screen with a filter-and-sort drawer, a row of active filter chips,
 * search and pull-to-refresh. onCreateView inflates the layout id returned by getLayoutResId.
 * onViewCreated then binds the views, builds the FilterController, FilterModel and SearchHelper,
 * and wires the drawer and refresh listeners. The empty, non-final hooks such as onRefresh,
 * onSearch, onSubmitFilter and setupExtras are left for subclasses to override. The final helpers
 * stopLoading, updateEmptyState and reloadData keep the progress, empty-state and chip views in
 * step.
 */
package accounting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartetia.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.adapter.ResultAdapter;

import app.launch.DrawerToggleListener;
import app.launch.FilterController;
import app.launch.FilterModel;
import app.launch.SearchHelper;
import app.launch.FilterDialog;
import app.launch.UiUtils;

import listeners.ListenerCallback;
import app.callback.DrawerListenerBase;

public class FilterListFragment extends Fragment implements View.OnClickListener {

    /**
     * This is the only state updateEmptyState handles; any other value leaves every empty-state
     * view hidden and the filter bar shown.
     */
    public static final int DEFAULT_STATE = 0;

    public boolean isFiltering;
    public boolean isSubmitted;

    public FragmentActivity hostActivity;
    public boolean isLoadingData = false;
    public boolean isLastPage = false;

    public FloatingActionButton scrollToTopButton;
    public View rootView;
    public LinearLayout emptyStateLayout;
    public LinearLayout filterSortParent;
    public FrameLayout noFilterResultFrame;
    public RecyclerView dataRecyclerView, filtersRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView submitTextView;
    public AppBarLayout appBarLayout;


    public FilterModel filterModel;
    public FilterController filterController;
    public FilterDialog sortHelper;
    public SearchHelper searchHelper;
    public String searchText;
    public ResultAdapter resultAdapter;
    public View includedFactorContainer;
    public DrawerLayout drawerLayout;

    /**
     * Must run before any code that uses the fields it sets, which is why onViewCreated calls it
     * first. It also calls getActivity(), so the fragment must be attached. It registers this
     * fragment as the submit view's click handler.
     */
    public void bindViews(View view) {
        filterSortParent = view.findViewById(R.id.li_filter_and_sort_parent);
        LinearLayout li_sort_and_filter = view.findViewById(R.id.li_sort_and_filter);
        CollapsingToolbarLayout collapseToolbar = view.findViewById(R.id.collapse);
        noFilterResultFrame = view.findViewById(R.id.frm_no_filter_result);
        scrollToTopButton = view.findViewById(R.id.fab_scroll_to_top);
        emptyStateLayout = view.findViewById(R.id.li_empty);
        submitTextView = view.findViewById(R.id.txt_submit_filter_and_sort);
        dataRecyclerView = view.findViewById(R.id.rec_data);
        filtersRecyclerView = view.findViewById(R.id.recycler_filters);
        filtersRecyclerView = view.findViewById(R.id.recycler_filters);
        submitTextView.setOnClickListener(this);
        drawerLayout = view.findViewById(R.id.drawer_layout);
        includedFactorContainer = view.findViewById(R.id.included_factor_contain);
        appBarLayout = view.findViewById(R.id.appbar);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        // A transparent scrim and zero elevation let the drawer open without darkening or
        // shadowing the content behind it.
        drawerLayout.setScrimColor(getActivity().getResources().getColor(android.R.color.transparent));
        drawerLayout.setDrawerElevation(0F);
    }

    /**
     * onCreateView inflates whatever id this returns. The base returns 0, so the layout comes from
     * an override.
     */
    public int getLayoutResId() {
        return 0;
    }


    public void onResultsReady() {
    }

    public void onFilterChanged() {
    }


    /**
     * Turns off every loading indicator at once, whichever was started: it clears isLoadingData,
     * enables submit again, hides the load-more, list and full-screen progress, and stops the
     * refresh spinner.
     */
    public final void stopLoading() {
        isLoadingData = false;
        submitTextView.setEnabled(true);
        UiUtils.showLoadMoreProgress(rootView, false);
        UiUtils.showListProgress(rootView, false);
        UiUtils.showProgress(rootView, false);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Starts from a neutral layout, with every empty-state view hidden and the filter bar shown,
     * so each state turns on only what it needs. Example in DEFAULT_STATE: with no facet filters,
     * no sort, no chips and searchText "abc", the no-search-result view shows. The same inputs
     * with searchText "" hide the filter bar and show the empty layout.
     */
    public final void updateEmptyState(int state, Object facetFilterList, Object sortList) {
        noFilterResultFrame.setVisibility(View.GONE);
        UiUtils.showNoSearchResult(rootView, false);
        emptyStateLayout.setVisibility(View.GONE);
        filterSortParent.setVisibility(View.VISIBLE);

        switch (state) {
            case DEFAULT_STATE: {
                // a filter, a sort or an active chip means the list is empty only because of filtering
                boolean isFilteredList = facetFilterList != null || sortList != null || filterController.adapter.getItemCount() != 0;
                if (isFilteredList) {
                    noFilterResultFrame.setVisibility(View.VISIBLE);
                } else {
                    if (!searchText.equals(""))
                        UiUtils.showNoSearchResult(rootView, true);
                    else {
                        filterSortParent.setVisibility(View.GONE);
                        emptyStateLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }

    public void onSortChanged() {
    }

    public void onRefresh() {
    }


    public final void setFilterVisible(boolean flag) {
        if (flag)
            filterController.filterContainer.setVisibility(View.VISIBLE);
        else
            filterController.filterContainer.setVisibility(View.GONE);

    }


    /**
     * Rebuilds the chip list from filterModel's active filters. The container is shown first, then
     * the list is replaced, the adapter refreshed and the list scrolled to the start. If no
     * filters remain, the container is hidden again. Example: two active filters leave it visible
     * with two chips, and none hides it. This needs filterController from onViewCreated.
     */
    public final void reloadData() {
        setFilterVisible(true);
        filterController.filters.clear();
        filterController.filters.addAll(filterModel.getActiveFilters());
        filterController.adapter.notifyDataSetChanged();
        filterController.recycler.scrollToPosition(0);
        if (filterController.filters.size() == 0)
            setFilterVisible(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        bindViews(view);
        hostActivity = getActivity();
        // Needs rootView from onCreateView. FilterCallback gives the controller a reference back
        // to this fragment.
        filterController = new FilterController(rootView, getActivity(), new FilterCallback(this));

        filterModel = new FilterModel();

        // This is set before any empty-state check, because updateEmptyState calls equals on it.
        searchText = "";
        UiUtils.showProgress(view, true);
        // Pull-to-refresh goes to the onRefresh hook, so overrides receive it.
        swipeRefreshLayout.setOnRefreshListener(FilterListFragment.this::onRefresh);
        // This hook runs after filterModel exists and before the results adapter is built over
        // filterModel.sections.
        setupExtras();
        resultAdapter = new ResultAdapter(getActivity(), filterModel.sections);
        filtersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        filtersRecyclerView.setAdapter(resultAdapter);

        FragmentActivity activity = getActivity();
        // An empty anonymous subclass wrapping this fragment, passed to the drawer listener below.
        ListenerCallback listenerCallback = new ListenerCallback(this) {
        };
        DrawerToggleListener drawerToggleListener = new DrawerToggleListener(activity, drawerLayout, activity,
                listenerCallback, includedFactorContainer, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggleListener);

        // SearchCallback sends every search event to onSearch.
        searchHelper = new SearchHelper(getActivity(), rootView, new SearchCallback(this));
    }

    public void setupExtras() {

    }

    public void onSubmitFilter() {
        // An override keeps this flag set only if it calls super.
        isSubmitted = true;

    }

    public void onSearch(String text) {

    }

    @Override
    public void onClick(View v) {
        // bindViews registers this listener only on the submit view, so other ids fall through.
        if (v.getId() == R.id.txt_submit_filter_and_sort) {
            onSubmitFilter();
        }
    }


    public final void setFilterActive(boolean flag) {
        setFilterVisible(flag);
    }

    /**
     * Drawer listener of the filter panel; DrawerToggleListener reads the fragment from it.
     */
    public static class FilterDrawerListener implements DrawerListenerBase {
        public final FilterListFragment fragment;

        public FilterDrawerListener(FilterListFragment fragment) {
            this.fragment = fragment;
        }
    }
}
