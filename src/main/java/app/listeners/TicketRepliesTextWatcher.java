/*
 * Text watcher that clears the subject error once the text changes: after each edit it hides the
 * error label and removes the error background from the text box layout. The before-change and
 * on-change hooks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gartetia.android.activities.TicketRepliesActivity;

public final class TicketRepliesTextWatcher implements TextWatcher {

    public final TicketRepliesActivity activity;

    public TicketRepliesTextWatcher(TicketRepliesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        activity.subjectError.setVisibility(View.GONE);
        TicketRepliesActivity.setErrorBackground(activity.textBoxLayout, false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

}
