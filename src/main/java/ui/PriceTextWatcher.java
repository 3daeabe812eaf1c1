/*
 * Clears the price field's error on BulkProductUpdatePriceActivity whenever its text changes, so
 * an error from an earlier check goes away as the user edits.
 */
package ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.gartetia.android.activities.BulkProductUpdatePriceActivity;

import helpers.FieldErrorHelper;

/** Typing in the price field clears its error. */
public final class PriceTextWatcher implements TextWatcher {

    public final BulkProductUpdatePriceActivity activity;

    public PriceTextWatcher(BulkProductUpdatePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, including one that leaves the field empty. It always makes
        // the same call, with a null message and false.
        FieldErrorHelper.setError(activity.priceLayout, activity.priceErrorText, null, false);
    }
}
