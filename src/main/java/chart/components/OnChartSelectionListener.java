package chart.components;

import com.gartetia.android.chart.data.Entry;
import com.gartetia.android.chart.highlight.Highlight;

/**
 * Interface definition for a callback to be invoked when a chart value is selected.
 */
public interface OnChartSelectionListener {

    /**
     * Called when a value has been selected inside the chart.
     *
     * @param e    the selected Entry
     * @param h    the corresponding highlight object that contains information
     *             about the highlighted position
     */
    void onValueSelected(Entry e, Highlight h);
}
