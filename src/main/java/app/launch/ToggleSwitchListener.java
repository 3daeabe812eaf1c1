/*
 * Routes EnableToggle's enable and disable callbacks to abstract onOn and onOff hooks;
 * SwitchHandler renames them once more.
 */
package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * EnableToggle whose two sides call onOn()/onOff().
 */
public abstract class ToggleSwitchListener extends EnableToggle {

    public ToggleSwitchListener(View root, FragmentActivity context) {
        super(root, context);
    }

    public abstract void onOff();

    public abstract void onOn();

    @Override
    public void disable() {
        onOff();
    }

    @Override
    public void enable() {
        onOn();
    }
}
