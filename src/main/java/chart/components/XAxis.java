package chart.components;

import com.gartetia.android.chart.utils.Utils;

/**
 * Class representing the x-axis labels settings.
 */
public final class XAxis extends AxisBase {

    /**
     * the position of the x-labels relative to the chart
     */
    public int labelPosition = 1;
    /**
     * the rotation angle of the x-axis labels
     */
    public float labelRotationAngle = 0f;
    public int labelCountOffset = 1;

    /**
     * This runs after the AxisBase constructor, so 4dp replaces its 5dp y offset.
     */
    public XAxis() {
        this.yOffset = Utils.convertDpToPixel(4f);
    }
}
