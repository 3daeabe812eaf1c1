/*
 * Passes search-bar events to CustomersFragment. Typing or submitting stores the query and
 * refreshes. The search click clears the query and refreshes with resetOnLoad set.
 */
package accounting.ui;

import app.launch.SearchHelper;

public final class CustomerSearchListener implements SearchHelper.SearchListener {
    public final CustomersFragment fragment;

    public CustomerSearchListener(CustomersFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onQueryChanged(String query) {
        fragment.searchQuery = query;
        fragment.refreshCustomers(false, true);
    }

    @Override
    public final void onQuerySubmit(String query) {
        fragment.searchQuery = query;
        fragment.refreshCustomers(false, true);
    }

    @Override
    public final void onSearchClick() {
        fragment.searchQuery = "";
        fragment.refreshCustomers(true, true);
    }
}
