/*
 * Stores one line's entries and drawing settings; nothing here draws.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (no registry serves it): the entries of one line and how it is drawn.
 */
public class LineDataSet {
    /**
     * The library's Mode also has STEPPED and CUBIC_BEZIER; this stub offers only these two.
     */
    public enum Mode {LINEAR, HORIZONTAL_BEZIER}

    private final List<Entry> entries;
    private final List<Integer> colors = new ArrayList<>();
    private final List<Integer> circleColors = new ArrayList<>();
    private float lineWidth = Utils.convertDpToPixel(2.5f);
    private float circleRadius = Utils.convertDpToPixel(4f);
    private Mode mode = Mode.LINEAR;
    private boolean drawValues = true;
    private boolean drawCircleHole = true;

    /**
     * Unlike the library's constructor, this one takes no label argument.
     */
    public LineDataSet(List<Entry> entries) {
        this.entries = entries;
        colors.add(Color.rgb(140, 234, 255));
        circleColors.add(Color.rgb(140, 234, 255));
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public int getColor() {
        return colors.get(0);
    }

    public void setCircleColor(int color) {
        circleColors.clear();
        circleColors.add(color);
    }

    public int getCircleColor() {
        return circleColors.get(0);
    }

    /** The width in dp. */
    public void setLineWidth(float width) {
        lineWidth = Utils.convertDpToPixel(width);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawCircleHole(boolean draw) {
        drawCircleHole = draw;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }
}
