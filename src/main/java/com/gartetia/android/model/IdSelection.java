/*
 * Pairs a list of integer ids with a separate size value; both are stored exactly as given.
 */
package com.gartetia.android.model;

import java.util.ArrayList;

public final class IdSelection {
    public final ArrayList<Integer> ids;
    public final int size;

    public IdSelection(int size, ArrayList<Integer> ids) {
        super();
        this.ids = ids;
        this.size = size;
    }
}
