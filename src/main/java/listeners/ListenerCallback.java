package listeners;

import accounting.ui.FilterListFragment;

/**
 * The filter drawer's listener that FilterListFragment hands to DrawerToggleListener.
 */
public class ListenerCallback extends FilterListFragment.FilterDrawerListener {

    public ListenerCallback(FilterListFragment fragment) {
        super(fragment);
    }
}
