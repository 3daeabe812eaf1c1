package app.launch;

import android.app.Activity;
import android.view.View;

import io.sentry.Sentry;

/**
 * Records the screen the user opens as a navigation breadcrumb of the crash reports (Sentry).
 */
public final class ScreenTracker {
    public static void trackScreen(Activity activity, View rootView, String screenName) {
        Sentry.addBreadcrumb(screenName + " (" + activity.getClass().getSimpleName() + ")", "navigation");
    }
}
