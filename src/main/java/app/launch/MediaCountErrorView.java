/*
 * Shows an alert when the number of media items goes over maxCount and writes that limit into the
 * alert's message.
 */
package app.launch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartetia.android.R;

public final class MediaCountErrorView {
    public int maxCount;
    public LinearLayout limitAlert;
    public TextView errorText;
    public ImageView closeButton;

    public MediaCountErrorView(View v) {
        errorText = (TextView) v.findViewById(R.id.txt_description_count_error);
        closeButton = (ImageView) v.findViewById(R.id.img_close);

        limitAlert = (LinearLayout) v.findViewById(R.id.li_limit_count_alert);
        closeButton.setOnClickListener(new HideOnClickListener(this));
    }

    /**
     * Only a count strictly above maxCount is rejected: with maxCount 5, 5 returns true and hides
     * the alert, 6 returns false and shows it.
     */
    public final boolean checkLimit(int currentCount) {
        if (currentCount > maxCount) {
            limitAlert.setVisibility(View.VISIBLE);
            return false;
        } else {
            limitAlert.setVisibility(View.GONE);
            return true;
        }
    }

    /**
     * The limit is formatted into the string resource, so maxCount must be set before this is
     * called.
     */
    public final void showErrorMessage() {
        int limit = maxCount;
        String msg = String.format(UiUtils.getString(R.string.invalidMediaCountError), limit);
        errorText.setText(msg);
    }
}
