package app.launch;

import android.widget.TextView;

import com.gartetia.android.model.Unit;

/**
 * Shows a product's unit title beside a count; no unit shows nothing.
 */
public final class UnitTextHelper {

    public static void setUnit(TextView view, Unit unit) {
        view.setText(unit != null ? unit.getTitle() : "");
    }
}
