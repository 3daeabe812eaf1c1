package app.launch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.glide.AppRequestBuilder;
import app.glide.AppRequestManager;
import app.glide.SvgLoadListener;
import app.glide.SvgRequestHolder;
import app.ui.adapter.ImageDialogCallback;
import app.ui.adapter.ImagePickCallback;

public final class ImageLoader {

    /**
     * Two requests are built from one source. The first carries a target that only relays ready
     * and failed to the callback; the returned one is what callers attach to a view.
     */
    public static com.bumptech.glide.m_2<Drawable> requestImage(Context context, Object connectionInfo, ImageLoadCallback callback) {
        com.bumptech.glide.m_2<Bitmap> requestBuilder = com.bumptech.glide.c_2.d(context).i().M(connectionInfo);
        requestBuilder.I(new p3.c_2() {
            @Override
            public final void a(Object resource, q3.d transition) {
                // callback may be null. Only ready and failed are relayed; started and cleared are
                // not.
                if (callback != null) {
                    callback.onResourceReady();
                }
            }

            @Override
            public final void f(Drawable placeholder) {

            }

            @Override
            public final void c(Drawable errorDrawable) {
                if (callback != null) {
                    callback.onLoadFailed();
                }
            }
        }, requestBuilder);
        return com.bumptech.glide.c_2.d(context).m(connectionInfo);
    }

    public static void loadUri(FragmentActivity activity, Uri uri, ImageView imageView, ImageDialogCallback callback) {
        // Loads nothing when the activity is null or no longer alive, or the view is null, so no
        // load starts for a dead screen.
        if ((activity != null && AppUtils.isActivityAlive(activity)) && imageView != null) {
            o3.g_2 request = defaultOptions();
            requestImage(activity, uri, callback)
                    .R()
                    .E_2(request)
                    .J(imageView);
        }
    }

    public static o3.g_2 defaultOptions() {
        o3.g_2 requestOptions = (o3.g_2) new o3.g_2()
                .f(z2.l_2.a)
                .v();
        return requestOptions;
    }

    public static void loadImage(Context context, Object connectionInfo, ImageView imageView, ImagePickCallback callback) {
        // Contexts that are not activities always pass; an activity must still be alive.
        if ((context == null ? false :
                context instanceof FragmentActivity ? AppUtils.isActivityAlive((FragmentActivity) context) :
                        true)
                && imageView != null) {
            // endsWith is case-sensitive, so a name ending in ".SVG" takes the bitmap path.
            if (connectionInfo instanceof String && ((String) connectionInfo).endsWith(".svg")) {
                // The request manager must be the app's AppRequestManager, or this cast throws.
                com.bumptech.glide.n requestManager = (AppRequestManager) com.bumptech.glide.c_2.d(context);
                AppRequestBuilder<PictureDrawable> builder = new AppRequestBuilder<>(requestManager.b, requestManager, PictureDrawable.class, requestManager.c)
                        .K(new SvgLayerListener());

                Uri uri = Uri.parse((String) connectionInfo);

                i3.d options = new i3.d();
                options.b = new q3.a_2(300);
                builder
                        .S(options)
                        .L(uri)
                        .J(imageView);

                // The holder is created once and shared; its request is replaced on every SVG
                // load.
                if (SvgRequestHolder.instance == null) {
                    SvgRequestHolder.instance = new SvgRequestHolder();

                }

                com.bumptech.glide.n svgRequestManager = (AppRequestManager) com.bumptech.glide.c_2.d(context);
                SvgRequestHolder.instance.request = new AppRequestBuilder<>(svgRequestManager.b, svgRequestManager, PictureDrawable.class, svgRequestManager.c)
                        .f(z2.l_2.b)
                        .K(new SvgLoadListener());

                ImageCallbackBridge callback1 = new ImageCallbackBridge(callback);

                SvgRequestHolder.instance.request.K(new SvgLoadListener(callback1));

                Uri uri2 = Uri.parse((String) connectionInfo);

                SvgRequestHolder.instance.request.L(uri2).J(imageView);
            }
            else {
                com.bumptech.glide.m_2<Drawable> requestBuilder = requestImage(context, connectionInfo, callback);
                i3.d d = new i3.d();
                d.b = new q3.a_2(300);
                com.bumptech.glide.m_2<Drawable> m = requestBuilder.S(d);
                m.J(imageView);
            }
        }
    }

    /**
     * Switches the target ImageView's layer type while an SVG picture is loaded.
     */
    public static final class SvgLayerListener implements o3.f_2<PictureDrawable> {

        // SVG pictures are drawn on a software layer while shown
        @Override
        public final void a(Object resource, p3.g_2 target) {
            ((ImageView) ((p3.e_2) target).b).setLayerType(1, null);
        }

        /**
         * Puts the view back on layer type 0 (none), so a software layer from an earlier SVG does
         * not remain.
         */
        @Override
        public final void b(p3.g_2 target) {
            ((ImageView) ((p3.e_2) target).b).setLayerType(0, null);
        }
    }

    /**
     * The loader in this file calls only onResourceReady and onLoadFailed.
     */
    public interface ImageLoadCallback {
        void onResourceReady();

        void onLoadFailed();

        void onLoadStarted();

        void onLoadCleared();
    }
}
