package listeners;

import app.callbacks.TextStateListener;

/**
 * app.callbacks.TextStateListener under the name some watchers use: onTextChanged() runs after an
 * edit that leaves text (onNotEmpty).
 */
public interface TextChangeListener extends TextStateListener {

    void onTextChanged();

    @Override
    default void onNotEmpty() {
        onTextChanged();
    }
}
