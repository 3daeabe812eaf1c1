/*
 * A ViewPager that ignores every touch, so pages change only through code, and that forces each
 * scroll animation to take 350 ms on a decelerating curve.
 */
package com.gartetia.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Reflectively replaces ViewPager's private field named "k" with a
            // FixedDurationScroller; if the lookup or the assignment throws, the stack trace is
            // printed and that field keeps its own value.
            Field field = ViewPager.class.getDeclaredField("k");
            field.setAccessible(true);
            FixedDurationScroller fixedDurationScroller = new FixedDurationScroller(getContext());
            field.set(this, fixedDurationScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Never allow swiping to switch between pages
        return false;
    }

    public final class FixedDurationScroller extends Scroller {

        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }

}
