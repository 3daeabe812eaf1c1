package chart.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.gartetia.android.chart.utils.Utils;

/**
 * This class encapsulates everything axes, legend and description have in common.
 */
public abstract class ComponentBase {

    /**
     * flag that indicates if this component is enabled or not
     */
    public boolean enabled = true;
    /**
     * the offset in pixels this component has on the x-axis
     */
    public float xOffset = 5f;
    /**
     * the offset in pixels this component has on the Y-axis
     */
    public float yOffset = 5f;
    /**
     * the typeface used for the labels
     */
    public Typeface typeface = null;
    /**
     * the text size of the component
     */
    public float textSize = Utils.convertDpToPixel(10f);
    /**
     * the text color
     */
    public int textColor = Color.BLACK;
}
