/*
 * Forwards each activity result it receives to the static ActivityLauncher.dispatch, together with
 * the launcher it was built with, so the result reaches that instance.
 */
package app.launch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultForwarder2 implements ActivityResultCallback<ActivityResult> {
    public final ActivityLauncher launcher;

    public ActivityResultForwarder2(ActivityLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ActivityLauncher.dispatch(this.launcher, result);
    }
}
