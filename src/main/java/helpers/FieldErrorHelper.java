package helpers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;

import app.launch.UiUtils;

/**
 * Shows a field's error message under it and its error background, or clears both.
 */
public final class FieldErrorHelper {

    private FieldErrorHelper() {
    }

    public static void setError(LinearLayout field, TextView errorText, String message, boolean hasError) {
        errorText.setText(message);
        errorText.setVisibility(hasError ? View.VISIBLE : View.GONE);
        field.setBackground(UiUtils.getDrawable(hasError ? R.drawable.round_input_error_r15 : R.drawable.round_input_r15));
    }
}
