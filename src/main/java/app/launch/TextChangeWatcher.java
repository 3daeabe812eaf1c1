/*
 * Re-runs PriceAlertValidator.updateAlert after each text change. It uses afterTextChanged so the
 * validator reads the field's final text; the other two hooks do nothing.
 */
package app.launch;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeWatcher implements TextWatcher {
    public final PriceAlertValidator owner;

    public TextChangeWatcher(PriceAlertValidator owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        owner.updateAlert();
    }
}
