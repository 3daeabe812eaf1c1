/*
 * Connects ServiceChargeAdapter's listener interface to the list fragment by holding a reference
 * to it, and declares no methods of its own.
 */
package app.servicecharge.ui;

import app.ui.adapter.ServiceChargeAdapter;

public final class ServiceChargeListenerAdapter implements ServiceChargeAdapter.ServiceChargeListener {
    public final ServiceChargesFragment fragment;

    public ServiceChargeListenerAdapter(ServiceChargesFragment fragment) {
        this.fragment = fragment;
    }
}
