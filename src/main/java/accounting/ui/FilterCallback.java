package accounting.ui;

import helpers.FilterHelper;

/**
 * Given to FilterHelper in onViewCreated and keeps a reference to the owning fragment.
 */
public final class FilterCallback implements FilterHelper.FilterListener {

    public final FilterListFragment fragment;

    public FilterCallback(FilterListFragment fragment) {
        this.fragment = fragment;
    }


}
