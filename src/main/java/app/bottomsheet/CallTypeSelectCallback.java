/*
 * Holds the CallTypeSheet that created it and serves as CallTypeAdapter's row-click listener.
 */
package app.bottomsheet;

import app.ui.adapter.CallTypeAdapter;

public final class CallTypeSelectCallback implements CallTypeAdapter.OnCallTypeClickListener {

    public final CallTypeSheet owner;

    public CallTypeSelectCallback(CallTypeSheet owner) {
        this.owner = owner;
    }

}
