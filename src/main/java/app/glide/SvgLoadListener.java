package app.glide;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Relays the end of an SVG load to its callback, when it has one; Glide goes on to show the
 * result or the error itself.
 */
public final class SvgLoadListener implements RequestListener<PictureDrawable> {
    public final SvgLoadCallback callback;

    public SvgLoadListener() {
        this(null);
    }

    public SvgLoadListener(SvgLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        if (callback != null) {
            callback.onResourceReady();
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        if (callback != null) {
            callback.onLoadFailed();
        }
        return false;
    }
}
