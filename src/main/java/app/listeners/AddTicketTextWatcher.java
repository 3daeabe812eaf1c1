/*
 * Clears a shown validation error as soon as the ticket text changes. The message view is hidden,
 * and the error background is removed from the attachment container when one was given, otherwise
 * from the input itself. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.activities.AddTicketActivity;
import app.launch.ImageUploadController2;

public final class AddTicketTextWatcher implements TextWatcher {
    public final AddTicketActivity activity;
    public final TextView messageView;
    public final View container;
    public final EditText input;

    public AddTicketTextWatcher(AddTicketActivity activity, TextView messageView,
                                LinearLayout attachmentFileContainer, EditText messageInput) {
        this.activity = activity;
        this.messageView = messageView;
        this.container = attachmentFileContainer;
        this.input = messageInput;
    }

    @Override
    public void afterTextChanged(Editable s) {
        messageView.setVisibility(View.GONE);
        // A null container means the error background sits on the input field, so which view is
        // reset depends only on what the constructor received.
        if (this.container != null) {
            ImageUploadController2.setErrorBackground(container, false);
        } else {
            ImageUploadController2.setErrorBackground(input, false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int before, int start, int count) {
    }
}
