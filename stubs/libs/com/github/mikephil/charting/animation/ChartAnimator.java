package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Stand-in for MPAndroidChart (no registry serves it): the share of the data drawn along x (phaseX, 0 to 1) that an ObjectAnimator drives; the
 * listener redraws the chart on every step.
 */
public class ChartAnimator {
    public final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void setPhaseX(float phaseX) {
        this.phaseX = Math.max(0f, Math.min(1f, phaseX));
    }
}
