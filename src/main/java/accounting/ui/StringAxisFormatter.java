package accounting.ui;

import java.util.ArrayList;

/** Axis formatter that maps an x value to the label at that index. */
public final class StringAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {

    public final ArrayList labels;

    public StringAxisFormatter(ArrayList labels) {
        this.labels = labels;
    }

    /**
     * The value is truncated to an index. Both 2.0 and 2.9 give labels.get(2).
     */
    @Override
    public final String getFormattedValue(float value) {
        return (String) this.labels.get((int)value);
    }
}
