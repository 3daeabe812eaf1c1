package accounting.ui;

import app.launch.SearchHelper;

/**
 * All three search events end in onSearch. Clearing is passed as an empty string, so subclasses
 * handle every case through one method.
 */
public final class SearchCallback implements SearchHelper.SearchListener {

    public final FilterListFragment fragment;

    public SearchCallback(FilterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSearchCleared() {
        this.fragment.onSearch("");
    }

    @Override
    public final void onSearchSubmitted(String query) {
        this.fragment.onSearch(query);
    }

    @Override
    public final void onSearchChanged(String query) {
        this.fragment.onSearch(query);
    }
}
