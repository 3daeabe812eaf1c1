/*
 * Follows a toggle on the special sale screen: disabling or enabling first sets the checked state,
 * then asks the screen to show its confirmation for that new state.
 */
package app.listeners;

import android.view.View;

import app.launch.EnableToggle;

import com.gartetia.android.activities.SpecialSaleSettingActivity;

public final class SpecialSaleTooltipListener extends EnableToggle {

    public final SpecialSaleSettingActivity activity;

    public SpecialSaleTooltipListener(SpecialSaleSettingActivity activity, androidx.fragment.app.FragmentActivity o2, View view) {
        super(view, o2);
        this.activity = activity;
    }

    @Override
    public final void disable() {
        setChecked(false);
        SpecialSaleSettingActivity.showToggleConfirm(activity, false);
    }

    @Override
    public final void enable() {
        setChecked(true);
        SpecialSaleSettingActivity.showToggleConfirm(activity, true);
    }
}
