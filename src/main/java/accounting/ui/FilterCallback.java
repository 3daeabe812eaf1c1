/*
 * Listener handed to FilterController; it only holds the FilterListFragment passed in.
 */
package accounting.ui;

import app.launch.FilterController;

public final class FilterCallback implements FilterController.FilterListener {

    public final FilterListFragment fragment;

    public FilterCallback(FilterListFragment fragment) {
        this.fragment = fragment;
    }


}
