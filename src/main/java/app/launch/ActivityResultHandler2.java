/*
 * Forwards each activity result to the static FilePickerHelper2.onActivityResult, passing along
 * the helper it was built with.
 */
package app.launch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler2 implements ActivityResultCallback {
    public final FilePickerHelper2 owner;

    public ActivityResultHandler2(FilePickerHelper2 owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object result) {
        // The raw callback receives Object, so it must be registered for a contract that yields
        // ActivityResult, or this cast throws.
        FilePickerHelper2.onActivityResult(owner, (ActivityResult) result);
    }
}
