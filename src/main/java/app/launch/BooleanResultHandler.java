/*
 * Passes each activity result, cast to Boolean, to FilePickerHelper2.onPermissionResult with the
 * owning helper; a non-Boolean result fails the cast.
 */
package app.launch;

import androidx.activity.result.ActivityResultCallback;

public final class BooleanResultHandler implements ActivityResultCallback {
    public final FilePickerHelper2 owner;

    public BooleanResultHandler(FilePickerHelper2 outer) {
        owner = outer;
    }

    @Override
    public final void onActivityResult(Object result) {
        FilePickerHelper2.onPermissionResult(owner, (Boolean) result);
    }
}
