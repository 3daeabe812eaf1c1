/*
 * Lets the keyboard's send action submit the phone number through the same path the confirm button
 * takes.
 */
package app.register;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    public final InsertPhoneNumberFragment fragment;

    public PhoneEditorActionListener(InsertPhoneNumberFragment insertPhoneNumberFragment) {
        this.fragment = insertPhoneNumberFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 4 is the "send" IME action
        if (i != 4) {
            // Returning true for other actions too marks every editor action as handled, so none
            // of them reaches the default handling.
            return true;
        }
        InsertPhoneNumberFragment.submitPhoneNumber(this.fragment);
        return true;
    }
}
