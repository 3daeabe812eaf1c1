package app.ui;

/**
 * Told when a store-option sheet has changed the option values, so the list can redraw.
 */
public interface RefreshListener {
    void onRefresh();
}
