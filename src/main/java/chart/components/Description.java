package chart.components;

import android.graphics.Paint;

import com.gartetia.android.chart.utils.Utils;

/**
 * Class representing the description text of the chart.
 */
public final class Description extends ComponentBase {
    /**
     * the alignment of the description text
     */
    public final Paint.Align textAlign = Paint.Align.RIGHT;
    /**
     * the text used in the description
     */
    public String text = "Description Label";

    /**
     * 8dp is smaller than the 10dp default from ComponentBase.
     */
    public Description() {
        // default size
        this.textSize = Utils.convertDpToPixel(8f);
    }
}
