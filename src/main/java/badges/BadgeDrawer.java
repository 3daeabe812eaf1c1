/*
 * Turns one run of a TextView's text into an outlined badge. apply first has SpanPair colour the
 * text (and bold it when asked) from the style's TextStyle. It then finds the run in SpanPair's
 * source string and covers it with an OutlineSpan before setting the text again. OutlineSpan takes
 * the run's place in the line, drawing it with side padding of a quarter of the text size inside a
 * rounded rectangle stroked in the style's colour.
 */
package badges;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.gartetia.android.model.BadgeStyle;

import app.util.SpanPair;

/**
 * Marks the style's run inside the text as a badge: app.util.SpanPair colours it (and bolds it when
 * asked), then a rounded outline of the style's stroke width, in the same colour, is drawn around it.
 */
public final class BadgeDrawer {

    /**
     * Holds the source text and the SpannableString that apply casts and adds the outline span to.
     */
    public final SpanPair spanPair;

    public BadgeDrawer(String text) {
        spanPair = new SpanPair(text);
    }

    public void apply(TextView textView, BadgeStyle style) {
        spanPair.applyStyle(textView, style.textStyle);
        String run = style.textStyle.getText();
        // indexOf finds only the first occurrence: for the run "new" in "new news" the outline
        // covers 0..3 only.
        int start = ((String) spanPair.source).indexOf(run);
        // With no match, an empty run or a zero or negative width there is nothing to outline, but
        // the colour and bold from applyStyle stay.
        if (start < 0 || run.isEmpty() || style.strokeWidth <= 0) {
            return;
        }
        // strokeWidth is taken in dp: 1.5 at density 2 gives a 3 px outline.
        float density = textView.getResources().getDisplayMetrics().density;
        ((SpannableString) spanPair.spannable).setSpan(new OutlineSpan(Color.parseColor(style.textStyle.getColor()),
                style.strokeWidth * density), start, start + run.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Set again so the TextView shows the span just added.
        textView.setText((SpannableString) spanPair.spannable);
    }

    /** Draws its text with a padding, inside a rounded outline. */
    static final class OutlineSpan extends ReplacementSpan {
        final int color;
        final float strokeWidth;

        OutlineSpan(int color, float strokeWidth) {
            this.color = color;
            this.strokeWidth = strokeWidth;
        }

        /**
         * Padding follows the text size: 16 px text gives 4 px on each side and a 4 px corner
         * radius.
         */
        float padding(Paint paint) {
            return paint.getTextSize() / 4;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Must give the same width that draw uses, or the outline overlaps the next
            // characters: 40 px of text at size 16 reserves 48 px. fm is left alone, so the line
            // height is unchanged.
            return Math.round(paint.measureText(text, start, end) + 2 * padding(paint));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            float width = paint.measureText(text, start, end) + 2 * padding(paint);
            // The Paint is shared with the rest of the line, so its style, stroke width and colour
            // are saved here and put back after the outline.
            Paint.Style style = paint.getStyle();
            float oldWidth = paint.getStrokeWidth();
            int oldColor = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(color);
            // A stroke is centred on the shape's edge, so the rectangle is inset by half the
            // stroke to keep the whole line inside x..x+width and top..bottom.
            float half = strokeWidth / 2;
            canvas.drawRoundRect(new RectF(x + half, top + half, x + width - half, bottom - half), padding(paint), padding(paint), paint);
            paint.setStyle(style);
            paint.setStrokeWidth(oldWidth);
            paint.setColor(oldColor);
            // Drawn after the paint is restored, so the text keeps the paint's own fill and
            // colour, shifted right by the padding.
            canvas.drawText(text, start, end, x + padding(paint), y, paint);
        }
    }
}
