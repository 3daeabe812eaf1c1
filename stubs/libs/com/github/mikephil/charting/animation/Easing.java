package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for MPAndroidChart (no registry serves it): easing curves for the chart's animations.
 */
public final class Easing {
    public static final TimeInterpolator Linear = input -> input;

    private Easing() {
    }
}
