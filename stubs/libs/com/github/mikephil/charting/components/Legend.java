package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (no registry serves it): the legend under the chart, one coloured square and label a data set.
 */
public class Legend extends ComponentBase {
}
