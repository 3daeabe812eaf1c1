/*
 * Unit picker listener that only holds a reference to its product screen and declares no methods
 * of its own.
 */
package app.listeners;

import app.launch.UnitPicker;

public final class SortDialogCallback implements UnitPicker.UnitListener {
    public SortDialogCallback(AddOrEditProductActivity parent) {
        this.parent = parent;
    }

    public final AddOrEditProductActivity parent;

}
