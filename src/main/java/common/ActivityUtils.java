// Issue-4 helper under the name these files use (common.ActivityUtils): each member calls app.launch.UiUtils.
package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.launch.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Every method here is a static forwarder: it passes its arguments, in the same order, to the
 * UiUtils method of the same name and returns whatever that method returns, so any change in
 * behaviour belongs in UiUtils.
 */
public final class ActivityUtils {

    public static void setupToolbar(Activity activity, View root, String title, int iconRes, boolean showBack) {
        UiUtils.setupToolbar(activity, root, title, iconRes, showBack);
    }

    public static String getString(int resId) {
        return UiUtils.getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return UiUtils.getDrawable(resId);
    }

    public static int getColor(int resId) {
        return UiUtils.getColor(resId);
    }

    public static View getLoadingView(Activity activity) {
        return UiUtils.getLoadingView(activity);
    }

    public static void setLoading(View view, boolean loading) {
        UiUtils.setLoading(view, loading);
    }

    /**
     * The CharSequence parameter accepts a String or an input's editable text alike, so callers
     * can test either without converting it first.
     */
    public static boolean isNotEmpty(CharSequence text) {
        return UiUtils.isNotEmpty(text);
    }

    public static boolean isActivityAlive(Activity activity) {
        return UiUtils.isActivityAlive(activity);
    }

    public static void handleNullResponse(Activity activity) {
        UiUtils.handleNullResponse(activity);
    }

    public static void openLink(Context context, String url) {
        UiUtils.openLink(context, url);
    }

    /**
     * The raw Call and Callback types let one method accept a request of any response type. The
     * suppression only silences the raw-type warning; host and finishOnError reach UiUtils.enqueue
     * unchanged.
     */
    @SuppressWarnings("rawtypes")
    public static void enqueue(Call call, Callback callback, Object host, boolean finishOnError) {
        UiUtils.enqueue(call, callback, host, finishOnError);
    }
}
