/*
 * A kind-1 instance holds a source string and a SpannableString built from it once. Each
 * applyStyle call finds the first occurrence of the TextStyle's text and adds color, relative-size
 * and bold spans to that same SpannableString, so styles from earlier calls stay in place. It then
 * sets the whole spannable on the given TextView. Kind 0 compares itself with an androidx Pair,
 * matching first against spannable and second against source. Kind 1 keeps Object's identity
 * equality, hash and string.
 */
package app.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.gartetia.android.model.TextStyle;

import java.util.Objects;

import app.launch.UiUtils;
import androidx.core.util.Pair;

/**
 * Kind 0 acts as a pair of {@link #spannable} and {@link #source};
 * kind 1 styles parts of the {@link #source} text.
 */
public final class SpanPair {

    public final int kind;
    public Object source;
    public Object spannable;

    public SpanPair() {
        kind = 0;
    }

    public SpanPair(String source) {
        kind = 1;
        this.source = source;
        spannable = new SpannableString(source);
    }

    /**
     * Requires a kind-1 instance with a String source. If the source does not contain the style's
     * text, the TextView is left untouched.
     */
    public void applyStyle(TextView textView, TextStyle component) {

        if (!((String) source).contains(component.getText()))
            return;

        String text = component.getText();
        String color = component.getColor();
        Float fontSize = component.getFontSize();
        Boolean isBold = component.getBold();

        SpannableString spannable = null;

        // For source "Total 250" and text "250", start is 6 and end is 6 + 3 = 9, so the spans
        // cover "250".
        int start = -1;
        if (UiUtils.isNotEmpty((String) source) && UiUtils.isNotEmpty(text))
            start = ((String) source).indexOf(text);

        int end = -1;
        if (UiUtils.isNotEmpty((String) source) && UiUtils.isNotEmpty(text)) {
            int startHelper = -1;
            if (UiUtils.isNotEmpty((String) source) && UiUtils.isNotEmpty(text))
                startHelper = ((String) source).indexOf(text);
            end = startHelper + text.length();
        }

        // With empty text, the contains check above passes but start stays -1, so the TextView is
        // given null text.
        if ((start == -1) || (end == -1)) {
            spannable = null;
        } else {
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            if (UiUtils.isNotEmpty(color))
                ((SpannableString) this.spannable).setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (fontSize != null)
                ((SpannableString) this.spannable).setSpan(new RelativeSizeSpan(fontSize), start, end, 0);
            if (isBold != null && isBold)
                ((SpannableString) this.spannable).setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable = (SpannableString) this.spannable;
        }
        textView.setText(spannable);
    }

    @Override
    public boolean equals(Object o) {
        switch (kind) {
            case 0:
                if (o == this)
                    return true;
                if (!(o instanceof Pair))
                    return false;
                Pair<?, ?> pair = (Pair<?, ?>) o;
                // Matches a Pair whose first equals spannable and whose second equals source, with
                // nulls compared safely.
                return Objects.equals(pair.first, spannable) && Objects.equals(pair.second, source);
            default:
                return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                // Uses the same XOR formula as androidx Pair, with spannable as first and source
                // as second.
                return Objects.hashCode(spannable) ^ Objects.hashCode(source);
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "Pair{" + spannable + " " + source + "}";
            default:
                return super.toString();
        }
    }
}
