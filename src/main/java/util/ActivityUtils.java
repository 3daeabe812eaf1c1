// Issue-4 helper under the name these files use (util.ActivityUtils): each member calls app.launch.UiUtils.
package util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Collection;

import app.launch.UiUtils;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Holds no state; each member is a one-line static delegate with the same argument order, so a
 * signature change in UiUtils must be mirrored here.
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

    public static View getToolbar(Activity activity) {
        return UiUtils.getToolbar(activity);
    }

    public static void setBackVisible(View toolbar, boolean visible) {
        UiUtils.setBackVisible(toolbar, visible);
    }

    public static void setActionVisible(View toolbar, boolean visible) {
        UiUtils.setActionVisible(toolbar, visible);
    }

    /**
     * loading is passed on unchanged; what it shows or hides is decided in UiUtils.
     */
    public static void setProgressVisible(View view, boolean loading) {
        UiUtils.setProgressVisible(view, loading);
    }

    /**
     * text comes before the activity here, unlike setupToolbar, matching
     * UiUtils.setupActionButton.
     */
    public static void setupActionButton(String text, Activity activity, View root, int backgroundRes, UiUtils.ButtonAction action) {
        UiUtils.setupActionButton(text, activity, root, backgroundRes, action);
    }

    /**
     * Only collections are accepted here; string checks in these files call UiUtils.isNotEmpty
     * directly.
     */
    public static boolean isNotEmpty(Collection<?> items) {
        return UiUtils.isNotEmpty(items);
    }

    /**
     * Call and Callback are raw types, hence the suppressed warning; host and finishOnError go
     * through untouched.
     */
    @SuppressWarnings("rawtypes")
    public static void callApi(Call call, Callback callback, Object host, boolean finishOnError) {
        UiUtils.callApi(call, callback, host, finishOnError);
    }
}
