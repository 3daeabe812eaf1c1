/*
 * Resets the customer lookup views of a CustomerPresenter whenever the watched text changes. Only
 * afterTextChanged does anything; the other two callbacks are empty.
 */
package app.launch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class ClearTextWatcher implements TextWatcher {

    public final CustomerPresenter presenter;

    public ClearTextWatcher(final CustomerPresenter presenter) {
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
        // After each edit, the customer layout, result text and action view are hidden and the
        // hint is shown but empty. Any earlier lookup result therefore disappears as soon as the
        // input changes.
        presenter.customerLayout.setVisibility(View.GONE);
        presenter.resultText.setVisibility(View.GONE);
        presenter.hintText.setVisibility(View.VISIBLE);
        presenter.actionView.setVisibility(View.GONE);
        presenter.hintText.setText("");
        presenter.resultText.setText("");
    }
}
