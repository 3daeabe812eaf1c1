package chart.components;

import android.graphics.Paint;

import com.gartetia.android.chart.utils.Utils;

/**
 * Class representing the y-axis labels settings and its entries.
 */
public final class YAxis extends AxisBase {
    /**
     * the position of the y-axis
     */
    public final YAxisLabelPosition labelPosition;
    /**
     * indicates if the top y-label entry is drawn or not
     */
    public final boolean drawTopYLabelEntry = true;
    /**
     * indicates if the bottom y-label entry is drawn or not
     */
    public final boolean drawBottomYLabelEntry = true;
    public final int axisDependencyIndex = 1;
    /**
     * the top axis space in percent of the full range
     */
    public final float spaceTopPercent = 10f;
    /**
     * the bottom axis space in percent of the full range
     */
    public final float spaceBottomPercent = 10f;
    /**
     * the maximum width of the axis labels, in dp
     */
    public final float maxWidth = Float.POSITIVE_INFINITY;

    /**
     * A y offset of 0 replaces the 5dp set by AxisBase.
     */
    public YAxis(YAxisLabelPosition position) {
        this.labelPosition = position;
        this.yOffset = 0f;
    }

    /**
     * Calculates the minimum and maximum axis values.
     *
     * @param yMin - the minimum y-value in the data object for this axis
     * @param yMax - the maximum y-value in the data object for this axis
     */
    @Override
    public final void computeAxisValues(float yMin, float yMax) {
        // This ignores minOffset and maxOffset and uses percent spaces instead. For example, 0..50
        // gives range 50 and 10% spaces of 5, so the axis becomes -5..55 with range 60.
        float min = yMin;
        float max = yMax;

        // Prevent the range of the y-axis from being 0
        if (Math.abs(max - min) == 0f) {
            // Equal values are widened first: 3..3 becomes 2..4, then the 0.2 spaces give 1.8..4.2
            // with range 2.4.
            max = max + 1f;
            min = min - 1f;
        }

        float range = Math.abs(max - min);

        // percent spaces
        float topSpace = range / 100f * this.spaceTopPercent;
        float bottomSpace = range / 100f * this.spaceBottomPercent;

        this.min = min - bottomSpace;
        this.max = max + topSpace;

        // calc actual range
        this.range = Math.abs(this.min - this.max);
    }

    /**
     * This changes the text size of the given paint. The label width is truncated to an int before
     * xOffset is added on both sides. For example, 40px plus 2×5 gives 50. The result is never
     * negative.
     */
    public final float calculateRequiredWidth(Paint p) {
        p.setTextSize(this.textSize);
        String label = getLongestLabel();
        int width = (int) p.measureText(label);
        float xOffset = this.xOffset * 2;
        float maxWidth = this.maxWidth;

        // maxWidth is in dp and is converted only when it is finite and positive. Infinity or a
        // non-positive value means no cap.
        if (maxWidth > 0.0 && maxWidth != Float.POSITIVE_INFINITY)
            maxWidth = Utils.convertDpToPixel(maxWidth);

        return Math.max(0f, Math.min(width + xOffset, (maxWidth > 0.0) ? maxWidth : (width + xOffset)));
    }

    public enum YAxisLabelPosition {
        LEFT, RIGHT
    }
}
