package app.glide;

import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.RequestBuilder;

/**
 * Holds the SVG request that ImageLoader builds again for every SVG load.
 */
public final class SvgRequestHolder {
    public static SvgRequestHolder instance;
    public RequestBuilder<PictureDrawable> request;
}
