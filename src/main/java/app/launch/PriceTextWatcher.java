/*
 * Re-runs the validator's alert check after every edit to the watched text; the before-change and
 * during-change callbacks do nothing.
 */
package app.launch;

import android.text.Editable;
import android.text.TextWatcher;

public final class PriceTextWatcher implements TextWatcher {
    public final PriceAlertValidator presenter;

    public PriceTextWatcher(PriceAlertValidator presenter) {
        this.presenter = presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This callback fires once per edit, after the Editable already holds the new content.
        presenter.updateAlert();
    }
}
