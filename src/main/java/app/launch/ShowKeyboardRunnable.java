package app.launch;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows the soft keyboard for the given {@link EditText}.
 */
public final class ShowKeyboardRunnable implements Runnable {

    public final Activity activity;
    public final EditText input;

    /**
     * @param activity the host activity
     * @param input the text input that should receive keyboard focus
     */
    public ShowKeyboardRunnable(FragmentActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void run() {
        // The input should already hold focus for the request to take effect.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 asks for a plain show, with neither the implicit nor the forced option.
        imm.showSoftInput(input, 0);
    }
}
