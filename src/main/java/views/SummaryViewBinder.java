package views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.launch.UiUtils;

/**
 * Shows a summary line in its frame; the frame hides when there is none.
 */
public final class SummaryViewBinder {

    private SummaryViewBinder() {
    }

    public static void bind(String summary, TextView text, FrameLayout frame) {
        text.setText(summary);
        frame.setVisibility(UiUtils.isNotEmpty(summary) ? View.VISIBLE : View.GONE);
    }
}
