/*
 * Wraps an AccountingFragment as a DeliveryDateTracker entry listener, so the fragment can read
 * itself back through the tracker's listener field.
 */
package accounting.ui;

import app.launch.DeliveryDateTracker;

public final class AccountingCallbacks implements DeliveryDateTracker.DeliveryEntryListener {

    public final AccountingFragment fragment;

    public AccountingCallbacks(AccountingFragment fragment) {
        this.fragment = fragment;
    }
}
