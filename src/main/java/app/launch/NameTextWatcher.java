package app.launch;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Name fields of the customer form: the typed first and last name, trimmed and joined by a space,
 * become the customer's name.
 */
public final class NameTextWatcher implements TextWatcher {

    public final CustomerPresenter presenter;

    public NameTextWatcher(CustomerPresenter presenter) {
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
        presenter.clientName = (presenter.firstNameInput.getText().toString().trim() + " " + presenter.lastNameInput.getText().toString().trim()).trim();
    }
}
