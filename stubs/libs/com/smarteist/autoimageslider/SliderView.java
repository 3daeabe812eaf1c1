package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the AutoImageSlider library (no registry serves it): a pager that shows the
 * adapter's pages, with a row of dots for the pages, the current one dark. It cycles on its own
 * only if asked to, which the app does not.
 */
public class SliderView extends FrameLayout {
    private final ViewPager pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorRadius = 4;
    private int indicatorPadding = 4;
    private SliderAnimations animation = SliderAnimations.SIMPLETRANSFORMATION;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(new android.database.DataSetObserver() {
            @Override
            public void onChanged() {
                invalidate();
            }
        });
    }

    public void setAutoCycle(boolean autoCycle) {
        // No timer is started: pages change only by hand.
    }

    public void setInfiniteAdapterEnabled(boolean enabled) {
        // Pages run from the first to the last; positions are the adapter's own.
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        this.animation = animation;
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position);
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    public void setIndicatorPadding(int padding) {
        this.indicatorPadding = padding;
        invalidate();
    }

    public void setIndicatorRadius(int radius) {
        this.indicatorRadius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        float density = getResources().getDisplayMetrics().density;
        float radius = indicatorRadius * density;
        float step = 2 * radius + indicatorPadding * density;
        float x = (getWidth() - step * count) / 2f + step / 2f;
        float y = getHeight() - 2 * radius;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == pager.getCurrentItem() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * step, y, radius, dotPaint);
        }
    }
}
