/*
 * Receives results from the AndroidX activity result API and hands each one, cast to
 * ActivityResult, to ActivityLauncher.handleActivityResult together with the launcher it was built
 * for.
 */
package app.launch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultForwarder implements ActivityResultCallback {
    public final ActivityLauncher owner;

    public ActivityResultForwarder(ActivityLauncher activityLauncher) {
        this.owner = activityLauncher;
    }

    @Override
    public final void onActivityResult(Object object) {
        ActivityResult activityResult = (ActivityResult) object;
        ActivityLauncher.handleActivityResult(this.owner, activityResult);
    }
}
