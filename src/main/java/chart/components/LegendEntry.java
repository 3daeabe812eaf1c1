package chart.components;

import android.graphics.DashPathEffect;

/**
 * Class representing one piece of information in the Legend.
 */
public final class LegendEntry {

    /**
     * the label string
     */
    public String label;
    /**
     * the form to draw for this entry
     */
    public int formShape = 3;
    /**
     * the form size for the legend entry, NaN if default size should be applied
     */
    public float formSize = Float.NaN;
    /**
     * the line width for drawing the form of this entry
     */
    public float formLineWidth = Float.NaN;
    /**
     * line dash path effect used for shapes that consist of lines.
     */
    public DashPathEffect formLineDashEffect = null;
    /**
     * the color for drawing the form
     */
    public int formColor = 1122867;

    /**
     * With this constructor, the NaN size and line width mean the legend defaults apply.
     */
    public LegendEntry() {

    }

    /**
     * @param label             the legend entry label
     * @param formShape      the form shape which should be used for this entry
     * @param formSize       the size of the legend form/shape
     * @param formLineWidth   the line width of the shape
     * @param formLineDashEffect the DashPathEffect of the shape
     * @param formColor           the color for the legend shape
     */
    public LegendEntry(String label, int formShape, float formSize, float formLineWidth,
                       DashPathEffect formLineDashEffect, int formColor) {
        // All values are stored as given. NaN stays allowed for the size and line width, meaning
        // the legend defaults apply.
        this.label = label;
        this.formShape = formShape;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formLineDashEffect = formLineDashEffect;
        this.formColor = formColor;
    }
}
