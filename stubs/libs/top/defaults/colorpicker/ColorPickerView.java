/*
 * Keeps one colour, paints a hue gradient sized in onSizeChanged, and pushes each colour change to
 * every subscribed observer.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ColorPicker library (no registry serves it): a plain hue strip. Touching it
 * picks the hue under the finger (full saturation and brightness) and tells the observers; the
 * colour is final when the finger lifts.
 */
public class ColorPickerView extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ColorObserver> observers = new ArrayList<>();
    private int color = Color.BLACK;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(4);
        marker.setColor(Color.BLACK);
    }

    public void setInitialColor(int color) {
        this.color = color;
        invalidate();
        notifyObservers(false, true);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
        observer.onColorChanged(color, false, true);
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        paint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        float x = hsv[0] / 360f * getWidth();
        canvas.drawRect(x - 4, 2, x + 4, getHeight() - 2, marker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float fraction = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        // Only hues at full saturation and brightness can be picked here; the library's wheel and
        // brightness slider also reach paler and darker colours.
        color = Color.HSVToColor(new float[]{fraction * 360f, 1f, 1f});
        invalidate();
        notifyObservers(true, action == MotionEvent.ACTION_UP);
        return true;
    }

    private void notifyObservers(boolean fromUser, boolean isFinal) {
        for (ColorObserver observer : observers) {
            observer.onColorChanged(color, fromUser, isFinal);
        }
    }
}
