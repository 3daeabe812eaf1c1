/*
 * Toggle helper for the switch on CashPaymentActivity's toolbar. Enabling or disabling checks or
 * unchecks the switch and copies the state into currentOnDelivery, the value CashPaymentCallback2
 * returns as "isActive" after a successful save.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gartetia.android.activities.CashPaymentActivity;

import app.launch.ToggleHelper;

public final class CashPaymentToggle extends ToggleHelper {

    public final CashPaymentActivity activity;

    public CashPaymentToggle(CashPaymentActivity activity, FragmentActivity fragmentActivity, View toolbar) {
        super(toolbar, fragmentActivity);
        this.activity = activity;
    }

    @Override
    public final void onDisabled() {
        setChecked(false);
        activity.currentOnDelivery = false;
    }

    @Override
    public final void onEnabled() {
        setChecked(true);
        activity.currentOnDelivery = true;
    }

}
