/*
 * Gathers what an animation drawable needs to load its assets: maps for fonts and images, the
 * ".ttf" font extension, and an AssetManager taken from the hosting view's context. When the
 * drawable callback is not a View, a warning is logged and assets stays null, because no context
 * can be reached.
 */
package app.animation;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import app.logging.AnimationLogger;
import app.util.SpanPair;

public final class AnimationAssets {
    public final SpanPair loader = new SpanPair();
    public final HashMap fontMap = new HashMap();
    public final HashMap imageMap = new HashMap();
    public final String fontExtension;
    public final AssetManager assets;

    public AnimationAssets(Drawable.Callback callback) {
        fontExtension = ".ttf";
        // Assets can only be resolved through the context of a hosting view
        if (!(callback instanceof View)) {
            AnimationLogger.warn("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) callback).getContext().getAssets();
    }
}
