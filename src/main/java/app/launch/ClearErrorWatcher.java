/*
 * Clears the error indicator on a decimal-point input after every edit, so a validation message
 * shown earlier disappears as soon as the user changes the text. The other two watcher hooks do
 * nothing.
 */
package app.launch;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.gartetia.android.utils.EditTextWithDecimalPoint;

public final class ClearErrorWatcher implements TextWatcher {
    public final EditText input;

    public ClearErrorWatcher(EditTextWithDecimalPoint editTextWithDecimalPoint) {
        this.input = editTextWithDecimalPoint;
    }

    public final void afterTextChanged(Editable s) {
        this.input.setError(null);
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
