/*
 * Routes EnableToggle's enable and disable callbacks to the abstract onEnabled and onDisabled
 * hooks that a subclass supplies.
 */
package app.launch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * EnableToggle whose two sides call onEnabled()/onDisabled(); bind(state) shows a stored state.
 */
public abstract class ToggleHelper extends EnableToggle {

    public ToggleHelper(View root, FragmentActivity context) {
        super(root, context);
    }

    public abstract void onDisabled();

    public abstract void onEnabled();

    @Override
    public void disable() {
        onDisabled();
    }

    @Override
    public void enable() {
        onEnabled();
    }

    /**
     * Shows a stored state through EnableToggle.setChecked; whether that also runs a hook depends
     * on setChecked.
     */
    public final void bind(boolean enabled) {
        setChecked(enabled);
    }
}
