package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that reports, after each change, whether the field is empty or not.
 */
public interface TextStateListener extends TextWatcher {
    void onNotEmpty();

    void isEmpty();

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    default void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            isEmpty();
        } else {
            onNotEmpty();
        }
    }
}
