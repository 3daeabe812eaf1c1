package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * ToggleSwitchListener under the hook names of the online payment screen: onChecked when the
 * enable side is picked, onUnchecked when the disable side is.
 */
public abstract class SwitchHandler extends ToggleSwitchListener {

    public SwitchHandler(View root, FragmentActivity context) {
        super(root, context);
    }

    public abstract void onChecked();

    public abstract void onUnchecked();

    @Override
    public void onOn() {
        onChecked();
    }

    @Override
    public void onOff() {
        onUnchecked();
    }
}
