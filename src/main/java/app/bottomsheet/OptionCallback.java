/*
 * Holds a CityDestinationSheet for use as a ProductSelectionAdapter selection listener, and
 * declares no handlers of its own.
 */
package app.bottomsheet;

import app.ui.adapter.ProductSelectionAdapter;

public final class OptionCallback implements ProductSelectionAdapter.SelectionListener {

    public final CityDestinationSheet sheet;

    public OptionCallback(CityDestinationSheet sheet) {
        super();
        this.sheet = sheet;
    }

}
