/*
 * Draws the whole chart in one onDraw pass. Entries are scaled between the data bounds, and each
 * line stops at the animator's phaseX. A down or move touch highlights the entry nearest along x
 * so the marker can show it. Unlike MPAndroidChart, this stub never draws the legend or the right
 * axis, even when they are enabled, and it offers no dragging or pinch zoom.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Stand-in for MPAndroidChart (no registry serves it): a plain line chart. It scales the entries
 * into the view, draws each data set as a line with dots, the x labels from the axis formatter
 * and the left axis' range, and shows the marker at the entry nearest to a touch. The animator's
 * phaseX limits how much of each line is drawn.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ChartAnimator animator = new ChartAnimator(animation -> postInvalidate());
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private float extraLeft;
    private float extraRight;
    private float extraBottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public void setMarkerView(MarkerView marker) {
        this.marker = marker;
    }

    /** Offsets in dp. */
    public void setExtraLeftOffset(float offset) {
        extraLeft = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        extraRight = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = Utils.convertDpToPixel(offset);
    }

    private float left() {
        return getPaddingLeft() + extraLeft + (axisLeft.isEnabled() ? textPaint.getTextSize() * 4 : 0);
    }

    private float right() {
        return getWidth() - getPaddingRight() - extraRight;
    }

    private float top() {
        return getPaddingTop() + textPaint.getTextSize();
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - extraBottom - textPaint.getTextSize() * 2;
    }

    private float toPixelX(float x, float[] bounds) {
        float span = bounds[1] - bounds[0];
        return left() + (span == 0 ? 0.5f : (x - bounds[0]) / span) * (right() - left());
    }

    private float toPixelY(float y, float[] bounds) {
        float span = bounds[3] - bounds[2];
        return bottom() - (span == 0 ? 0f : (y - bounds[2]) / span) * (bottom() - top());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) {
            textPaint.setColor(Color.GRAY);
            // This stub starts the no-data text a quarter of the way across the view, whereas
            // MPAndroidChart centres it in the view.
            canvas.drawText("No chart data available.", getWidth() / 4f, getHeight() / 2f, textPaint);
            return;
        }
        float[] bounds = data.getBounds();
        if (bounds[0] > bounds[1]) {
            return;
        }
        drawAxes(canvas, bounds);
        float lastX = bounds[0] + (bounds[1] - bounds[0]) * animator.getPhaseX();
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            List<Entry> entries = set.getEntries();
            boolean first = true;
            for (Entry e : entries) {
                if (e.getX() > lastX) {
                    break;
                }
                float px = toPixelX(e.getX(), bounds);
                float py = toPixelY(e.getY(), bounds);
                if (first) {
                    path.moveTo(px, py);
                    first = false;
                } else {
                    path.lineTo(px, py);
                }
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(set.getLineWidth());
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                if (e.getX() > lastX) {
                    break;
                }
                float px = toPixelX(e.getX(), bounds);
                float py = toPixelY(e.getY(), bounds);
                linePaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, set.getCircleRadius(), linePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, set.getCircleRadius() / 2, linePaint);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getColor());
                    canvas.drawText(String.valueOf(e.getY()), px, py - set.getCircleRadius() * 2, textPaint);
                }
            }
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), right() - textPaint.measureText(description.getText()), getHeight() - getPaddingBottom(), textPaint);
        }
        if (highlight != null && marker != null) {
            LineDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
            for (Entry e : set.getEntries()) {
                if (e.getX() == highlight.getX()) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, toPixelX(e.getX(), bounds), toPixelY(e.getY(), bounds));
                    break;
                }
            }
        }
    }

    private void drawAxes(Canvas canvas, float[] bounds) {
        if (xAxis.isEnabled()) {
            textPaint.setTypeface(xAxis.getTypeface());
            textPaint.setColor(xAxis.getTextColor());
            float step = xAxis.getGranularity();
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top() - textPaint.getTextSize() / 2 : bottom() + textPaint.getTextSize() * 1.5f;
            for (float x = bounds[0]; x <= bounds[1]; x += step) {
                String label = xAxis.getFormattedLabel(x);
                float px = toPixelX(x, bounds);
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), px, labelY);
                canvas.drawText(label, px - textPaint.measureText(label) / 2, labelY, textPaint);
                canvas.restore();
            }
        }
        if (axisLeft.isEnabled()) {
            textPaint.setTypeface(axisLeft.getTypeface());
            textPaint.setColor(axisLeft.getTextColor());
            canvas.drawText(axisLeft.getFormattedLabel(bounds[3]), getPaddingLeft() + extraLeft, top(), textPaint);
            canvas.drawText(axisLeft.getFormattedLabel(bounds[2]), getPaddingLeft() + extraLeft, bottom(), textPaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1f);
        linePaint.setColor(Color.LTGRAY);
        canvas.drawLine(left(), bottom(), right(), bottom(), linePaint);
    }

    /** A touch highlights the entry nearest to it along x. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In this stub, down and move touches only set the highlight; in MPAndroidChart the same
        // gestures also drag the chart by default.
        if (data == null || event.getActionMasked() != MotionEvent.ACTION_DOWN && event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return super.onTouchEvent(event);
        }
        float[] bounds = data.getBounds();
        Highlight nearest = null;
        float best = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getEntries()) {
                float distance = Math.abs(toPixelX(e.getX(), bounds) - event.getX());
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        highlight = nearest;
        invalidate();
        return true;
    }
}
