/*
 * Loads images into ImageViews with Glide and reports outcomes to an optional ImageLoadCallback.
 * loadImage and loadUri first check that a view exists and the context is usable. Strings ending
 * in ".svg" are then decoded as PictureDrawable; every other source goes through requestImage.
 * requestImage splits the work: a separate bitmap load into a CustomTarget drives the callback,
 * and the Drawable request it returns is what gets shown.
 */
package app.launch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.glide.SvgLoadListener;
import app.glide.SvgRequestHolder;
import app.ui.adapter.ImageDialogCallback;
import app.ui.adapter.ImagePickCallback;

public final class ImageLoader {

    /**
     * Two loads start for the same source. The bitmap load below exists only to call the callback,
     * and the returned builder is what the caller puts into the view, so the callback reports the
     * bitmap load's outcome.
     */
    public static com.bumptech.glide.RequestBuilder<Drawable> requestImage(Context context, Object connectionInfo, ImageLoadCallback callback) {
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(context).asBitmap().load(connectionInfo);
        requestBuilder.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onResourceReady();
                }
            }

            @Override
            public final void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public final void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) {
                    callback.onLoadFailed();
                }
            }
        });
        return com.bumptech.glide.Glide.with(context).load(connectionInfo);
    }

    public static void loadUri(FragmentActivity activity, Uri uri, ImageView imageView, ImageDialogCallback callback) {
        // Nothing is loaded when the activity is null or no longer alive, or when there is no
        // view, so calls made after the screen has closed are ignored.
        if ((activity != null && UiUtils.isActivityAlive(activity)) && imageView != null) {
            com.bumptech.glide.request.RequestOptions request = defaultOptions();
            requestImage(activity, uri, callback)
                    .fitCenter()
                    .apply(request)
                    .into(imageView);
        }
    }

    /**
     * Caches both source data and transformed resources on disk (DiskCacheStrategy.ALL) and turns
     * off Glide's default animation.
     */
    public static com.bumptech.glide.request.RequestOptions defaultOptions() {
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .dontAnimate();
        return requestOptions;
    }

    public static void loadImage(Context context, Object connectionInfo, ImageView imageView, ImagePickCallback callback) {
        // A null context skips loading, and a FragmentActivity must also still be alive; any other
        // context, such as an application context, is accepted as it is.
        if ((context == null ? false :
                context instanceof FragmentActivity ? UiUtils.isActivityAlive((FragmentActivity) context) :
                        true)
                && imageView != null) {
            // Only String sources are checked for the .svg suffix; a Uri or another model pointing
            // at an SVG takes the generic path.
            if (connectionInfo instanceof String && ((String) connectionInfo).endsWith(".svg")) {
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
                // This first request fades in over 300 ms and sets the view's layer type through
                // SvgLayerListener.
                com.bumptech.glide.RequestBuilder<PictureDrawable> builder = requestManager.as(PictureDrawable.class)
                        .listener(new SvgLayerListener());

                Uri uri = Uri.parse((String) connectionInfo);

                com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions options = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
                options.crossFade(300);
                builder
                        .transition(options)
                        .load(uri)
                        .into(imageView);

                // SvgRequestHolder.instance is created once, lazily, and then shared by every SVG
                // load; its request field is overwritten on each call.
                if (SvgRequestHolder.instance == null) {
                    SvgRequestHolder.instance = new SvgRequestHolder();

                }

                com.bumptech.glide.RequestManager svgRequestManager = com.bumptech.glide.Glide.with(context);
                // This second request skips the disk cache and is the one that carries the
                // caller's callback. Because it targets the same ImageView, Glide clears the
                // earlier request on that view.
                SvgRequestHolder.instance.request = svgRequestManager.as(PictureDrawable.class)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .listener(new SvgLoadListener());

                ImageCallbackBridge callback1 = new ImageCallbackBridge(callback);

                // listener replaces the SvgLoadListener set just above with one that forwards to
                // the caller through ImageCallbackBridge.
                SvgRequestHolder.instance.request.listener(new SvgLoadListener(callback1));

                Uri uri2 = Uri.parse((String) connectionInfo);

                SvgRequestHolder.instance.request.load(uri2).into(imageView);
            }
            else {
                // Non-SVG sources get a 300 ms cross-fade on the Drawable builder from
                // requestImage, while the callback follows that method's separate bitmap load.
                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestImage(context, connectionInfo, callback);
                com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions d = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
                d.crossFade(300);
                com.bumptech.glide.RequestBuilder<Drawable> m = requestBuilder.transition(d);
                m.into(imageView);
            }
        }
    }

    public static void load(Context context, Object connectionInfo, ImageView imageView, ImagePickCallback callback) {
        loadImage(context, connectionInfo, imageView, callback);
    }

    /**
     * Returning false from both methods lets Glide go on to set the drawable or the error
     * placeholder on the target as usual.
     */
    public static final class SvgLayerListener implements com.bumptech.glide.request.RequestListener<PictureDrawable> {

        // SVG pictures are drawn on a software layer while shown
        @Override
        public final boolean onResourceReady(PictureDrawable resource, Object model, com.bumptech.glide.request.target.Target<PictureDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            ((ImageView) ((com.bumptech.glide.request.target.ImageViewTarget<?>) target).getView()).setLayerType(1, null);
            return false;
        }

        /**
         * On failure, the layer type returns to 0 (LAYER_TYPE_NONE). The cast assumes an
         * ImageViewTarget, which holds for into(ImageView).
         */
        @Override
        public final boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<PictureDrawable> target, boolean isFirstResource) {
            ((ImageView) ((com.bumptech.glide.request.target.ImageViewTarget<?>) target).getView()).setLayerType(0, null);
            return false;
        }
    }

    /**
     * ImageLoader and ImageCallbackBridge call only onResourceReady and onLoadFailed.
     */
    public interface ImageLoadCallback {
        void onResourceReady();

        void onLoadFailed();

        void onLoadStarted();

        void onLoadCleared();
    }
}
