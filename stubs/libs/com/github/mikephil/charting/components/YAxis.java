package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (no registry serves it): a vertical axis, on the left or the right of the chart.
 */
public class YAxis extends AxisBase {
}
