/*
 * Clears the error state of a text input as soon as it holds text. It restores the normal rounded
 * background and hides the linked error view.
 */
package app.launch;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartetia.android.R;

import app.callbacks.TextStateListener;

public final class InputErrorCallback implements TextStateListener {

    public final EditText input;
    public final TextView errorView;

    public InputErrorCallback(final EditText input, final TextView errorView) {
        this.input = input;
        this.errorView = errorView;
    }

    @Override
    public void onNotEmpty() {
        final Drawable background = UiUtils.getDrawable(R.drawable.round_input_r10);
        input.setBackground(background);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void isEmpty() {
    }
}
