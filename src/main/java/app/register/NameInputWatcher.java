/*
 * Clears the name field's error in RegisterFragment once the text is non-empty. Becoming empty
 * does nothing, because RegisterFragment shows that error only on submit.
 */
package app.register;

import app.launch.UiUtils;
import app.callbacks.TextStateListener;

public final class NameInputWatcher implements TextStateListener {
    public final RegisterFragment fragment;

    public NameInputWatcher(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onNotEmpty() {
        RegisterFragment registerFragment = this.fragment;
        UiUtils.clearError(registerFragment.nameEditText, registerFragment.nameErrorText);
    }

    @Override
    public final void isEmpty() {
    }
}
