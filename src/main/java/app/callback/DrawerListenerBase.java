package app.callback;

/**
 * Type of the drawer listener that DrawerToggleListener keeps.
 */
public interface DrawerListenerBase {
}
