/*
 * Holds a fixed FragmentActivity reference that UpkeepResponseHandler uses to open screens and
 * dialogs.
 */
package app.launch;

import androidx.fragment.app.FragmentActivity;

public final class ActivityHolder {
    public final FragmentActivity activity;

    public ActivityHolder(FragmentActivity activity) {
        this.activity = activity;
    }
}
