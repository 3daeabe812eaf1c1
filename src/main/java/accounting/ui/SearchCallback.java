/*
 * Forwards SearchHelper events to the fragment's onSearch, passing the query on submit and on each
 * change.
 */
package accounting.ui;

import app.launch.SearchHelper;

public final class SearchCallback implements SearchHelper.SearchListener {

    public final FilterListFragment fragment;

    public SearchCallback(FilterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSearchClick() {
        // A search click sends an empty query, not any earlier text.
        this.fragment.onSearch("");
    }

    @Override
    public final void onQuerySubmit(String query) {
        this.fragment.onSearch(query);
    }

    @Override
    public final void onQueryChanged(String query) {
        this.fragment.onSearch(query);
    }
}
