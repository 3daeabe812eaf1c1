/*
 * Option-value listener that only keeps a reference to its StoreOptionAdapter3 and adds no methods
 * of its own.
 */
package app.ui.adapter;

public final class OptionValueListener implements StoreOptionAdapter.StoreOptionListener {

    public final StoreOptionAdapter3 adapter;

    public OptionValueListener(StoreOptionAdapter3 adapter) {
        this.adapter = adapter;
    }
}
