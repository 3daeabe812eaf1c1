package common;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An icon in place of the character it covers; the drawable's bounds must be set.
 */
public final class IconSpan extends ImageSpan {

    public IconSpan(Drawable drawable) {
        super(drawable);
    }
}
