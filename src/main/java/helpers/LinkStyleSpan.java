package helpers;

import android.text.style.UnderlineSpan;

/**
 * The look of a link over a run of text: underlined (its colour comes from the spans beside it).
 */
public final class LinkStyleSpan extends UnderlineSpan {
}
