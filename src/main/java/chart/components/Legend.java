package chart.components;

import com.gartetia.android.chart.utils.Utils;

import java.util.ArrayList;

/**
 * Class representing the legend of the chart.
 */
public final class Legend extends ComponentBase {

    /**
     * the horizontal alignment of the legend
     */
    public final int horizontalAlignment = 1;
    /**
     * the vertical alignment of the legend
     */
    public final int verticalAlignment = 3;
    /**
     * the orientation of the legend
     */
    public final int orientation = 1;
    /**
     * the shape/form the legend colors are drawn in
     */
    public final int formShape = 1;
    public final int formSizeDefault = 4;
    /**
     * the size of the legend forms/shapes
     */
    public final float formSize = 8f;
    /**
     * the space between the form and its text
     */
    public final float formToTextSpace = 3f;
    /**
     * the space between stacked legend entries
     */
    public final float stackSpace = 6f;
    /**
     * the space between the legend entries on a horizontal axis
     */
    public final float xEntrySpace = 5f;
    /**
     * the space between the legend entries on a vertical axis
     */
    public final float yEntrySpace = 3f;
    /**
     * the maximum relative size out of the whole chart view
     */
    public final float maxSizePercent = 0.95f;
    /**
     * the total width of the legend (needed width space)
     */
    public float neededWidth = 0f;
    /**
     * the total height of the legend (needed height space)
     */
    public float neededHeight = 0f;
    /**
     * These lists start with a capacity of 16 and grow as needed.
     */
    public final ArrayList calculatedLabelSizes = new ArrayList<>(16);
    public final ArrayList calculatedLabelBreakPoints = new ArrayList<>(16);
    /**
     * the legend entries
     */
    public LegendEntry[] entries = new LegendEntry[]{};
    public final ArrayList calculatedLineSizes = new ArrayList<>(16);

    /**
     * The y offset here is 3dp, while the x offset keeps the 5dp used elsewhere.
     */
    public Legend() {
        this.textSize = Utils.convertDpToPixel(10f);
        this.xOffset = Utils.convertDpToPixel(5f);
        this.yOffset = Utils.convertDpToPixel(3f);
    }
}
