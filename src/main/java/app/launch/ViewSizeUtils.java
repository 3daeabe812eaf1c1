/*
 * Sets a view's layout height from the screen width, less UiUtils.dpToPx of padding, divided by
 * aspect.
 */
package app.launch;

import android.content.Context;
import android.view.View;

import com.gartetia.android.utils.MyApplication;

public final class ViewSizeUtils {

    public static void setAspectHeight(View view, int padding, float aspect) {
        final Context mainCtx = MyApplication.appContext;
        int deviceWidth = mainCtx.getResources().getDisplayMetrics().widthPixels;
        int contentWidth = deviceWidth - UiUtils.dpToPx(mainCtx, padding);
        // Example: width 1080, padding converting to 40 and aspect 2 give 520; the cast drops
        // fractions.
        int newHeight = (int) (contentWidth / aspect);
        view.getLayoutParams().height = newHeight;
    }

}
