/*
 * Keeps the verify fragment's send button in step with the code field. After each edit the button
 * is enabled only when the trimmed text is non-empty.
 */
package app.register;

import android.text.Editable;
import android.text.TextWatcher;

import app.launch.UiUtils;

/**
 * Enables the verify screen's send button while a code is typed.
 */
public final class VerifyCodeWatcher implements TextWatcher {
    public final VerifyCodeFragment fragment;

    public VerifyCodeWatcher(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because of the trim, a field of only spaces such as "  " leaves the button disabled.
        UiUtils.setButtonEnabled(fragment.getView(), s.toString().trim().length() > 0);
    }
}
