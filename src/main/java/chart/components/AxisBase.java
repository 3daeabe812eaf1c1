package chart.components;

import android.graphics.Color;

import com.gartetia.android.chart.formatter.DefaultValueFormatter;
import com.gartetia.android.chart.formatter.ValueFormatter;
import com.gartetia.android.chart.utils.Utils;

import java.util.ArrayList;

/**
 * Base-class of all axes.
 */
public abstract class AxisBase extends ComponentBase {

    /**
     * custom formatter that is used instead of the auto-formatter if set
     */
    public ValueFormatter formatter;
    /**
     * the number of decimal digits to use
     */
    public int decimals;
    /**
     * flag that indicates if the grid lines for this axis should be drawn
     */
    public final boolean drawGridLines = true;
    /**
     * the actual array of entries
     */
    public float[] entries = new float[]{};
    /**
     * the number of labels
     */
    public int labelCount;
    /**
     * the default number of labels
     */
    public final int defaultLabelCount = 6;
    /**
     * limit lines of the axis
     */
    public final ArrayList mLimitLines;
    /**
     * the color of the grid lines to be drawn
     */
    public final int gridColor = Color.GRAY;
    public float scale = 1.f;
    public boolean customStart = false;
    /**
     * the width of the grid lines
     */
    public final float gridLineWidth = 1.f;
    /**
     * the width of the axis line (the x- or y-axis outline)
     */
    public final float axisLineWidth = 1.f;
    /**
     * flag that indicates if the axis-line of this axis should be drawn or not
     */
    public final boolean drawAxisLine = true;
    /**
     * the color of the axis line (line that represents the x- or y-axis)
     */
    public final int axisLineColor = Color.GRAY;
    /**
     * flag that indicates if the labels of this axis should be drawn or not
     */
    public final boolean drawLabels = true;
    public final boolean drawZeroLine = true;
    /**
     * extra space subtracted from the minimum value
     */
    public float minOffset = 0.f;
    /**
     * extra space added to the maximum value
     */
    public float maxOffset = 0.f;
    /**
     * the maximum value of the axis
     */
    public float max = 0.f;
    /**
     * the minimum value of the axis
     */
    public float min = 0.f;
    /**
     * the total range of the axis
     */
    public float range = 0;

    /**
     * These replace the pixel defaults from ComponentBase with dp-converted values. Subclass
     * constructors run afterwards and may override them again.
     */
    public AxisBase() {

        this.textSize = Utils.convertDpToPixel(10f);
        this.xOffset = Utils.convertDpToPixel(5f);
        this.yOffset = Utils.convertDpToPixel(5f);

        this.mLimitLines = new ArrayList<>();
    }

    /**
     * Calculates the minimum, maximum and range of the axis from the given values.
     */
    public void computeAxisValues(float min, float max) {
        // Both offsets widen the range. For example, min 2 and max 8 with offsets of 1 each give
        // 1..9, range 8.
        float start = min - minOffset;
        float end = max + maxOffset;

        // Prevent the range of the axis from being 0
        if (Math.abs(end - start) == 0f) {
            end = end + 1;
            start = start - 1;
        }

        this.min = start;
        this.max = end;
        this.range = Math.abs(end - start);
    }

    /**
     * Returns the formatted label at the given index.
     */
    public final String getFormattedLabel(int pos) {
        // An out-of-range index returns an empty string instead of throwing.
        if (pos < 0 || pos >= this.entries.length)
            return "";
        else
            return getValueFormatter().getFormattedValue(this.entries[pos]);
    }

    /**
     * Returns the ValueFormatter that has been set for formatting the values of
     * this axis. Custom formatter object or the DefaultValueFormatter,
     * depending on what has been set.
     */
    public final ValueFormatter getValueFormatter() {
        // A default formatter is created when none is set or when its decimal count differs from
        // this.decimals. Any other formatter type is kept as is.
        if (this.formatter == null || (this.formatter instanceof DefaultValueFormatter
                && ((DefaultValueFormatter) this.formatter).decimalDigits != this.decimals))
            this.formatter = new DefaultValueFormatter(this.decimals);

        return this.formatter;
    }

    /**
     * the longest formatted label calculated by the given <code>ValueFormatter</code>
     */
    public final String getLongestLabel() {
        // On equal lengths the earlier label wins. With no entries the result is "".
        String longest = "";

        for (int i = 0; i < this.entries.length; i++) {
            String text = getFormattedLabel(i);

            if (text == null)
                continue;

            if (longest.length() < text.length())
                longest = text;
        }

        return longest;
    }
}
